package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.so;

import ads.client.AdServices;

/**
 * Differs from its parent only in getCutoutInset; everything else is inherited unchanged.
 */
public final class LegacyDisplayCutoutHelper extends DisplayCutoutHelper {
    @Override
    public final int getCutoutInset(Context context) {
        // Returns 0 when the m4 flag is set; otherwise defers to the parent.
        so ignoreMW = bp.m4;
        if (((Boolean) AdServices.getConfig().get(ignoreMW)).booleanValue()) {
            return 0;
        }
        return super.getCutoutInset(context);
    }
}
