/*
 * Adapts full-screen content callbacks to an AdEventDelegate, renaming some events on the way,
 * such as shown content becoming onAdShown. A null delegate turns every callback into a no-op.
 */
package ads.client;

import ads.events.AdEventDelegate;

public final class DelegatingAdListener extends FullScreenContentCallbackStub {
    public final AdEventDelegate delegate;

    public DelegatingAdListener(AdEventDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdImpression() {
        if (delegate != null) {
            delegate.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (delegate != null) {
            delegate.onAdShown();
        }
    }

    @Override
    public final void onAdClicked() {
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (delegate != null) {
            delegate.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdFailedToShow(AdErrorParcel errorParcel) {
        if (delegate != null) {
            // The error parcel is converted with toAdError before the delegate sees it, and this
            // conversion only happens when a delegate is present.
            delegate.onAdFailedToShowFullScreenContent(errorParcel.toAdError());
        }
    }
}
