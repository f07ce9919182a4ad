/*
 * Starts loading an ad signal and wraps a resulting message. When both checked flags are true, an
 * AdSignalTask runs the load on AdExecutors.executor and the call returns at once. Otherwise the
 * same y50 call runs on the calling thread. Both paths pass the callback to y50 and return
 * nothing.
 */
package ads.signal;

import android.content.Context;

import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.so;
import com.google.android.gms.internal.ads.vq;
import com.google.android.gms.internal.ads.y50;

import ads.client.AdMessage;
import ads.client.AdServices;
import ads.concurrent.AdExecutors;
import ads.request.AdConfig;
import ads.request.AdRequest;

public class AdSignalHolder
{
    public final AdMessage info;

    public AdSignalHolder(AdMessage info)
    {
        this.info = info;
    }

    public static void load(Context context, AdConfig config, AdRequest request, AdSignalCallback callback)
    {
        // Same as loadWithToken with a null token.
        loadWithToken(context, config, request, null, callback);
    }

    public static void loadWithToken(Context context, AdConfig config, AdRequest request, String token, AdSignalCallback callback)
    {
        bp.ۥ(context);
        // First of two Boolean flags. If it is false, the settings lookup is skipped and the
        // inline path below runs.
        if ((Boolean) vq.ۥ۟ۧ.ۥ۟ۡ())
        {
            so option = bp.C6; // Check if feature flag is on
            AdServices settings = AdServices.getSettings();
            if ((Boolean) settings.get(option))
            {
                // Both flags on: generate the signal on the background executor
                AdExecutors.executor.execute(new AdSignalTask(context, config, request, token, callback));
                return;
            }
        }
        // Reached when either flag is false. A null request passes a null prompt state instead of
        // throwing.
        new y50(context, config, ((request == null)) ? null : request.getPromptState(), token).ۥ۟(callback);
    }

    public String getInfo()
    {
        // Returns the wrapped message's name. A null info would throw here.
        return info.getName();
    }
}
