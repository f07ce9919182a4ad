/*
 * Stub paid-event listener that ignores its constructor argument and every paid event, yet reports
 * isEnabled as true.
 */
package ads.client;

import api.PaidEventListener;

public final class StubAdsManager extends OnPaidEventListenerStub {

  public StubAdsManager(PaidEventListener paidEventListener) {}

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final void onPaidEvent(AdValueParcel adValue) {
    // No-op.
  }
}
