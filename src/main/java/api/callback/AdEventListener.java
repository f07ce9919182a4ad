/*
 * Single-method callback through which implementers receive a dt value and a String.
 */
package api.callback;

import com.google.android.gms.internal.ads.dt;

public interface AdEventListener {

	void onEvent(final dt event, final String args);
}
