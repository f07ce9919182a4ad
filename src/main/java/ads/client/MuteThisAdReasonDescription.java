/*
 * Pairs a mute reason with its description. The description is fetched once, in the constructor,
 * so toString returns the stored text without another remote call.
 */
package ads.client;

import android.os.RemoteException;

import util.Logger;

public final class MuteThisAdReasonDescription {
    public final String description;
    public final MuteThisAdReason reason;

    public MuteThisAdReasonDescription(MuteThisAdReason muteThisAdReason) {
        String str;
        this.reason = muteThisAdReason;
        try {
            // Lets the compiler accept the RemoteException handler below.
            if (false) {
                throw (RemoteException) null;
            }
            str = muteThisAdReason.getDescription();
        } catch (RemoteException e) {
            // If the remote call fails, the error is logged and description stays null, so
            // toString can then return null.
            Logger.error("", e);
            str = null;
        }
        this.description = str;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
