/*
 * Passes each full-screen content event from the stub on to the wrapped
 * FullScreenContentController.Callback, renaming the shown and failed-to-show events along the
 * way.
 */
package ads.client;

import api.FullScreenContentController;

public final class ForwardingFullScreenCallback extends FullScreenContentCallbackStub {
  public final FullScreenContentController.Callback callback;

  public ForwardingFullScreenCallback(FullScreenContentController.Callback callback) {
    this.callback = callback;
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    // The callback is used with no null check, so the constructor must receive a non-null one.
    callback.onAdDismissedFullScreenContent();
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    callback.onAdShownFullScreenContent();
  }

  @Override
  public final void onAdFailedToShow(AdErrorParcel adErrorParcel) {
    // The error parcel is not passed on, so the callback learns only that showing failed.
    callback.onAdFailedToShowFullScreenContent();
  }

  @Override
  public final void onAdImpression() {
    callback.onAdImpression();
  }

  @Override
  public final void onAdClicked() {
    callback.onAdClicked();
  }

  public final void setImmersiveMode(boolean immersiveModeEnabled) {
    callback.setImmersiveMode(immersiveModeEnabled);
  }
}
