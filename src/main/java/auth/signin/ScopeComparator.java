/*
 * Orders Scope objects by the natural String order of their scope URIs. A single shared INSTANCE
 * is enough because the comparator keeps no state.
 */
package auth.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**  A {@link Comparator} for comparing {@code Scope} objects.  */
public final class ScopeComparator implements Comparator<Scope> {
  public static final ScopeComparator INSTANCE = new ScopeComparator();

  @Override
  public int compare(Scope scope, Scope scope2) {
    Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
    return scope.getScopeUri().compareTo(scope2.getScopeUri());
  }
}
