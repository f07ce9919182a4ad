/*
 * Contract for an object that keeps lifecycle callbacks by string tag, finds one by tag and type,
 * exposes its activity and starts activities for results.
 */
package app.api;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    void addCallback(String tag, LifecycleCallback callback);

    LifecycleCallback getCallbackOrNull(String tag, Class callbackType);

    Activity getLifecycleActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
