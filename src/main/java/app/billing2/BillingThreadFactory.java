/*
 * Wraps the platform default thread factory and renames each thread it creates with a numeric
 * suffix. The number comes from one shared AtomicInteger, so concurrent calls still get distinct
 * names.
 */
package app.billing2;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;

    public final AtomicInteger threadNumber;

    public BillingThreadFactory(BaseActivity billingClientImpl) {
        // The argument is checked for null but never stored, so a null argument makes construction
        // throw NullPointerException.
        Objects.requireNonNull(billingClientImpl);
        this.defaultFactory = Executors.defaultThreadFactory();
        // Starts at 1, so the first thread is named PlayBillingLibrary-1 and the next
        // PlayBillingLibrary-2.
        this.threadNumber = new AtomicInteger(1);
    }

    // Names each new thread with an increasing number
    @Override
    public final Thread newThread(Runnable paramRunnable) {
        AtomicInteger atomicInteger = this.threadNumber;
        ThreadFactory threadFactory = this.defaultFactory;
        Thread thread = threadFactory.newThread(paramRunnable);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PlayBillingLibrary-");
        stringBuilder.append(atomicInteger.getAndIncrement());
        thread.setName(stringBuilder.toString());
        return thread;
    }
}
