/*
 * Binder interface with two account operations: signing out and revoking access.
 */
package app.signin;

import android.os.IInterface;

public interface RevocationService extends IInterface {

    void signOut();

    void revokeAccess();

}
