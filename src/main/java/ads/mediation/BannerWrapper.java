/*
 * Pairs a custom event adapter with a banner ad listener in public final fields set once by the
 * constructor, without null checks.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import listeners.BannerAdListener;

public final class BannerWrapper implements BannerTarget {
  public final BannerAdListener listener;

  public final CustomEventAdapter adapter;

  public BannerWrapper(CustomEventAdapter adapter, BannerAdListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }}
