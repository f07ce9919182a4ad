/*
 * Captures an activity, a purchase-history listener and a billing callback, so that the static
 * BaseActivity.connect call can be handed to an executor and run later with those arguments.
 */
package app.billing2;

import java.util.concurrent.Callable;

public final class ConnectTask implements Callable {

    public final BaseActivity activity;
    public final PurchaseHistoryListener listener;
    public final BillingCallback callback;

    public ConnectTask(BaseActivity activity, PurchaseHistoryListener listener, BillingCallback callback) {
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        BaseActivity.connect(this.activity, this.listener, this.callback);
        // The result is always null because the task is run only for the effects of connect.
        return null;
    }
}
