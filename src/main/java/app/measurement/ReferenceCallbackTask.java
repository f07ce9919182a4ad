/*
 * Defers a lookup: run passes the stored AtomicReference, key and value to the reference helper of
 * the service's context, on whichever thread executes the task.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceCallbackTask implements Runnable {
    public final String tag;
    /**
     * This is the same reference object the caller supplied, so the caller and the helper share
     * it.
     */
    public final AtomicReference reference;
    public final AnalyticsService service;
    public final String key;
    public final String value;

    // The tag argument is not used; the tag is always null.
    public ReferenceCallbackTask(AnalyticsService service, AtomicReference referenceCallback, String unusedTag, String key, String value) {
        this.reference = referenceCallback;
        this.tag = null;
        this.key = key;
        this.value = value;
        this.service = service;
    }

    @Override
	public final void run() {
        this.service.context.getReferenceHelper().fetch(this.reference, this.tag, this.key, this.value);
    }
}
