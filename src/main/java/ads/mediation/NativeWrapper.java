/*
 * Pairs a custom event adapter with a native ad listener in public final fields set once by the
 * constructor, without null checks.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import listeners.NativeAdListener;

public final class NativeWrapper implements NativeTarget {
  public final NativeAdListener listener;

  public final CustomEventAdapter adapter;

  public NativeWrapper(CustomEventAdapter adapter, NativeAdListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }
}
