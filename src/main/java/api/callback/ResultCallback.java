/*
 * Single-method callback whose onAdListener receives one dt value.
 */
package api.callback;

import com.google.android.gms.internal.ads.dt;

public interface ResultCallback {
  void onAdListener(dt result);
}
