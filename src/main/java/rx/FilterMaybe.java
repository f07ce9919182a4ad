/*
 * Turns a SingleSource into a Maybe that keeps the value only when the predicate accepts it.
 * Subscribing wraps the downstream in a FilterMaybeObserver, which is also the Disposable handed
 * downstream, so disposal flows upstream through it. A success becomes onSuccess if the predicate
 * returns true, onComplete if it returns false, and onError if the predicate throws. Upstream
 * errors pass straight through.
 */
package rx;

import disposables.Disposable;
import exceptions.Exceptions;
import functions.Predicate;
import helpers.DisposableHelper;
import reactive.Maybe;
import reactive.MaybeObserver;
import reactive.SingleObserver;
import reactive.SingleSource;

public final class FilterMaybe extends Maybe {
    public final SingleSource source;
    public final Predicate predicate;

    public FilterMaybe(SingleSource source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        this.source.subscribe(new FilterMaybeObserver(observer, this.predicate));
    }

    public static final class FilterMaybeObserver implements SingleObserver, Disposable {
        public final MaybeObserver downstream;
        public final Predicate predicate;
        public Disposable upstream;

        public FilterMaybeObserver(MaybeObserver downstream, Predicate predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Stores the upstream before calling downstream.onSubscribe, so a downstream that
            // disposes right away reaches it.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(Object value) {
            boolean passed;
            try {
                passed = this.predicate.test(value);
            } catch (Throwable e) {
                // throwIfFatal may rethrow; any throwable it lets through is sent downstream as
                // the error.
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }

            if (passed) {
                this.downstream.onSuccess(value);
            } else {
                this.downstream.onComplete();
            }

        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void dispose() {
            Disposable current = this.upstream;
            // DISPOSED is installed before the old upstream is disposed, so isDisposed afterwards
            // asks DISPOSED instead of the old disposable.
            this.upstream = DisposableHelper.DISPOSED;
            current.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
