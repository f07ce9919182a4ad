/*
 * Mutable static layout, timing and progress values shared process-wide; nothing here initializes
 * them.
 */
package app.common;

public abstract class Limits {
    public static float scale;
    public static int titleOffsetX;
    public static int timeoutMillis;
    public static int marginTop;
    public static int titleBottomMargin;
    public static int currentIndex;
    public static float currentProgress;
}
