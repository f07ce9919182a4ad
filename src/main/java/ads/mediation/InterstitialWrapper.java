/*
 * Bundles a primary and a secondary custom event adapter with an interstitial ad listener as
 * public final fields, set once by the constructor without null checks.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import listeners.InterstitialAdListener;

public final class InterstitialWrapper implements InterstitialTarget {
  public final InterstitialAdListener listener;

  public final CustomEventAdapter adapter;

  public final CustomEventAdapter secondaryAdapter;

  public InterstitialWrapper(CustomEventAdapter adapter, CustomEventAdapter secondaryAdapter, InterstitialAdListener listener) {
    this.adapter = adapter;
    this.secondaryAdapter = secondaryAdapter;
    this.listener = listener;
  }
}
