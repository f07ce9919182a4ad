/*
 * Detects calls less than half a second apart through one static timestamp shared by all callers.
 */
package app.media;

public abstract class ClickUtils {

    public static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        long timeInterval = now - lastClickTime;
        // The timestamp moves on every call, so a steady stream of rapid calls keeps returning
        // true.
        lastClickTime = now;
        if (timeInterval >= 0 && timeInterval <= 500) {
            return true;
        }
        return false;
    }
}
