/*
 * Measures display cutouts once and keeps the result in the CutoutStore shared through
 * AdsInitializer services. enableCutoutInsets is gated by a config flag; it extends the window
 * into the cutout area and hooks the decor view's inset listener. That listener calls applyInsets,
 * which records the bounding rects and then reverts the cutout mode. setCutoutMode is the shared
 * step that changes layoutInDisplayCutoutMode.
 */
package app.ads2;

import android.app.Activity;
import android.graphics.Rect;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.so;

import java.util.Locale;

import q3.AdsInitializer;

import ads.client.AdServices;

public class DisplayCutoutHelper extends DisplayCutoutBase {
    public static final void setCutoutMode(boolean enabled, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // true gives 1 (LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) and false gives 2
        // (LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER).
        int desiredMode = (true == enabled) ? 1 : 2;
        // The attributes are written back only on a change, so repeated calls with the same flag
        // leave the window untouched.
        if (desiredMode != lp.layoutInDisplayCutoutMode) {
            compat.LayoutParamsHelper.setLayoutInDisplayCutoutMode(lp, desiredMode);
            window.setAttributes(lp);
        }
    }

    // Records the cutout rectangles once as "left,top,right,bottom" joined by "|", then resets the cutout mode.
    public static final WindowInsets applyInsets(Activity activity, View view, WindowInsets originalInsets) {
        // Null means nothing has been recorded yet. An empty string is stored when there is no
        // cutout, so later inset passes skip the measuring.
        if (AdsInitializer.getServices().getCutoutStore().getCutoutInfo() == null) {
                DisplayCutout displayCutout = originalInsets.getDisplayCutout();
                String rectString = "";
                if (displayCutout != null) {
                    CutoutStore cs = AdsInitializer.getServices().getCutoutStore();
                    for (Rect r : displayCutout.getBoundingRects()) {
                        // Locale.US keeps the digits ASCII. For example, rects (0,0,100,80) and
                        // (900,0,1000,80) give "0,0,100,80|900,0,1000,80".
                        String entry = String.format(Locale.US, "%d,%d,%d,%d", r.left, r.top, r.right, r.bottom);
                        // The separator goes only before the second and later entries, so the
                        // string never starts with "|".
                        if (!TextUtils.isEmpty(rectString)) {
                            rectString = rectString + "|";
                        }
                        rectString = rectString + entry;
                    }
                    cs.setCutoutInfo(rectString);
                } else {
                    AdsInitializer.getServices().getCutoutStore().setCutoutInfo("");
                }
            }
        // Runs on every inset pass, whether or not anything was recorded, so the window returns to
        // mode 2 after the first measurement.
        setCutoutMode(false, activity);
        // Forwards to the view's default handling so the insets are still applied normally.
        return view.onApplyWindowInsets(originalInsets);
    }

    @Override
    public final int getMinVolume(AudioManager am) {
        // Stream 3 is AudioManager.STREAM_MUSIC.
        return am.getStreamMinVolume(3);
    }

    /**
     * Does nothing when the config flag is off, when cutout info is already recorded, or in
     * multi-window mode. Otherwise it switches the window to short-edge mode so the next inset
     * pass can record the cutout through applyInsets.
     */
    @Override
    public final void enableCutoutInsets(Activity activity) {
        so cutoutFlag = bp.ۥۨۧ;
        if (!((Boolean) AdServices.getConfig().get(cutoutFlag)).booleanValue()) return;
        if (AdsInitializer.getServices().getCutoutStore().getCutoutInfo() != null || activity.isInMultiWindowMode()) {
            return;
        }
        setCutoutMode(true, activity);
        View decorView = activity.getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(new InsetsListener(this, activity));
    }
}
