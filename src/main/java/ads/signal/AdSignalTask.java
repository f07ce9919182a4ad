/*
 * Runnable that carries loadWithToken's arguments to a background executor and makes the same y50
 * call there as the inline path.
 */
package ads.signal;

import android.content.Context;

import com.google.android.gms.internal.ads.y50;

import ads.request.AdConfig;
import ads.request.AdRequest;

public final class AdSignalTask implements Runnable
{
    /**
     * Set once at construction and read only by run, so the task keeps the context alive until it
     * runs.
     */
    public final Context context;
    public final AdConfig config;
    public final AdRequest request;
    public final String token;
    public final AdSignalCallback callback;

    public AdSignalTask(Context context, AdConfig config, AdRequest request, String token, AdSignalCallback callback)
    {
        this.context = context;
        this.config = config;
        this.request = request;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        new y50(
                context,
                config,
                request == null ? null : request.getPromptState(),
                token
        ).ۥ۟(callback);
    }
}
