/*
 * Adapts AdListenerStub events to an AdEventCallback. Each event is passed on only when the
 * listener given to the constructor is non-null, and onAdLoaded and onErrorCode are dropped even
 * when a listener is set.
 */
package ads.client;

import api.AdEventCallback;

/** Forwards ad events to the wrapped callback when one is set. */
public final class ForwardingAdListener extends AdListenerStub {
  public final AdEventCallback listener;

  public ForwardingAdListener(AdEventCallback listener) {
    this.listener = listener;
  }

  @Override
  public final void onAdClicked() {
    if (listener != null) {
      listener.onAdClicked();
    }
  }

  @Override
  public final void onAdClosed() {
    if (listener != null) {
      listener.onAdClosed();
    }
  }

  @Override
  public final void onAdFailedToLoad(AdErrorParcel errorParcel) {
    if (listener != null) {
      // Only the int error code reaches the callback, and the rest of the parcel is dropped.
      // errorParcel must be non-null whenever a listener is set.
      listener.onAdFailedToLoad(errorParcel.getErrorCode());
    }
  }

  @Override
  public final void onAdImpression() {
    if (listener != null) {
      listener.onAdImpression();
    }
  }

  @Override
  public final void onAdLoaded() {
    // No-op.
  }

  @Override
  public final void onAdOpened() {
    if (listener != null) {
      listener.onAdOpened();
    }
  }

  @Override
  public final void onAdLeftApplication() {
    if (listener != null) {
      listener.onAdLeftApplication();
    }
  }

  @Override
  public final void onAdShown() {
    if (listener != null) {
      listener.onAdShown();
    }
  }

  @Override
  public final void onErrorCode(int errorCode) {
    // No-op
  }
}
