/*
 * Wraps one rewarded-ad load request in a Runnable, so the constructor's values are captured now
 * and the load happens whenever run is called. run builds the request and hands it, with the
 * callback, to a loader made for the context and ad unit id. An IllegalStateException from that
 * call is passed, tagged "RewardedAd.load", to a handler obtained for the context.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.h90;

import ads.api.AdRequest;

public final class RewardedAdLoader implements Runnable {
	public RewardedAdLoader(Context appContext, String adUnitId, AdRequest adRequest, AdLoaderBase callback) {
		context = appContext;
		this.adUnitId = adUnitId;
		this.adRequest = adRequest;
		this.callback = callback;
	}

	@Override
	public final void run() {
		// loads the rewarded ad in the background
		Context appContext = context;
		String adUnitId = this.adUnitId;
		AdRequest adRequest = this.adRequest;
		AdLoaderBase callback = this.callback;

		// Only IllegalStateException is caught here; any other exception from build or the load
		// propagates out of run.
		try {
			new h90(appContext, adUnitId).ۥ۟ۡ(adRequest.build(), callback);
		} catch (IllegalStateException e) {
			e60.ۥ۟۟(appContext).ۥ۟(e, "RewardedAd.load");
		}
	}

	public final Context context;
	public final String adUnitId;
	public final AdRequest adRequest;
	public final AdLoaderBase callback;
}
