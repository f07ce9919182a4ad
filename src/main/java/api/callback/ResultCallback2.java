/*
 * Callback interface that hands a NativeAdContent to its single onResult method.
 */
package api.callback;

public abstract interface ResultCallback2 {
    public abstract void onResult(NativeAdContent paramNativeAdContent);
}
