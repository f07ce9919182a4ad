package app.ads2;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.so;

import q3.AdsInitializer;

import ads.client.AdServices;
import ads.client.MultiWindowUtil;

import v3.DimensionUtil;

public class MultiWindowWebViewClient extends AbstractWebViewClient {
    /**
     * Inclusive on both sides: isCloseTo(100, 103, 3) is true and isCloseTo(100, 104, 3) is false.
     */
    public static final boolean isCloseTo(int a, int b, int delta) {
        return Math.abs(a - b) <= delta;
    }

    @Override
    public final boolean isMultiWindow(Activity activity, Configuration config) {
        // 1) Detection is off unless the x0 flag is set.
        so multiWindow = bp.x0;
        if (!((Boolean) AdServices.getConfig().get(multiWindow)).booleanValue()) {
            return false;
        }
        // 2) With the z0 flag set, ask the platform directly.
        so platformCheck = bp.z0;
        if (((Boolean) AdServices.getConfig().get(platformCheck)).booleanValue()) {
            // Activity.isInMultiWindowMode needs API 24 or later.
            return activity.isInMultiWindowMode();
        }
        // 3) Otherwise estimate by comparing the configuration size with the display size.
        MultiWindowUtil.getInstance();

        // Convert the config dp values into pixels.
        int heightDp = config.screenHeightDp;
        int heightPx = DimensionUtil.dpToPx(activity, heightDp);
        int widthDp = config.screenWidthDp;
        int widthPx = DimensionUtil.dpToPx(activity, widthDp);

        // Grab the device's current display metrics.
        WindowManager wm = (WindowManager) activity.getApplicationContext().getSystemService("window");
        AdsInitializer.getInstance();
        DisplayMetrics dm = WebViewManager.getDisplayMetrics(wm);
        int heightPixels = dm.heightPixels;
        int widthPixels = dm.widthPixels;

        // The status bar height is added to the configuration height before comparing.
        int statusBarResourceId = activity
                .getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        // Without the status bar resource, the height is compared with nothing added.
        int statusBarHeight = statusBarResourceId > 0 ? activity.getResources().getDimensionPixelSize(statusBarResourceId) : 0;

        // Adding 0.5 before rounding pushes the factor up: density 2.0 gives 3, 2.75 gives 3, and
        // 1.5 gives 2.
        int density = (int) Math.round((double) activity.getResources().getDisplayMetrics().density + 0.5d);
        so targetDelta = bp.v0;
        // Tolerance scales with that factor. With v0 at 4 and density 2.0 it is 12 px, so a 2000
        // px display against a 1900 px config plus a 48 px bar differs by 52 and counts as
        // multi-window.
        int fudgePx = density * ((Integer) AdServices.getConfig().get(targetDelta)).intValue();

        // If either height or width differs by more than the tolerance, treat as multi-window.
        return !isCloseTo(heightPixels, heightPx + statusBarHeight, fudgePx) || !isCloseTo(widthPixels, widthPx, fudgePx);
    }
}
