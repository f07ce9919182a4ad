/*
 * Turns any of the three outcomes into the release of a one-count latch, so await returns after
 * whichever outcome arrives first.
 */
package app.task2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A listener which blocks waiting threads until a completion occurs
 */
public final class LatchListener implements CompletionListener {

    /**
     * With a count of one, the first callback releases every waiter, and later countDown calls
     * have no effect.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public LatchListener(TaskSupport task) {


    }


    @Override
    public final void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public final void onError(Exception exception) {
        latch.countDown();
    }

    @Override
    public final void onCancel() {
        latch.countDown();
    }

    public final void await() throws InterruptedException {
        latch.await();
    }

    /**
     * Returns false if the timeout passes before any outcome, and true otherwise.
     */
    public final boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return latch.await(timeout, unit);
    }
}
