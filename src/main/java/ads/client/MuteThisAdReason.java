/*
 * Binder interface that exposes two strings for a mute reason: a description and a reason key.
 */
package ads.client;

import android.os.IInterface;

public interface MuteThisAdReason extends IInterface {
    String getDescription();

    String getReasonKey();
}
