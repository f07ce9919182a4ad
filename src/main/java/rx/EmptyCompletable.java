/*
 * Maybe that completes each subscriber at once without a value, shared through INSTANCE. As a
 * ScalarCallable, its call returns null, meaning no value.
 */
package rx;

import fuseable.ScalarCallable;
import helpers.EmptyDisposable;
import reactive.Maybe;
import reactive.MaybeObserver;

public final class EmptyCompletable extends Maybe implements ScalarCallable {
    public static final EmptyCompletable INSTANCE = new EmptyCompletable();

    @Override
    public void subscribeActual(MaybeObserver observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
