/*
 * Filters a Maybe by a predicate, extending AbstractUpstreamOperator to keep the upstream
 * MaybeSource. Each subscription wraps the downstream in a FilterObserver that is also the
 * Disposable given downstream. A value the predicate accepts is emitted, a rejected one turns into
 * onComplete, and a predicate that throws turns into onError. Upstream errors and empty completion
 * pass through unchanged.
 */
package rx;

import disposables.Disposable;
import exceptions.Exceptions;
import functions.Predicate;
import helpers.DisposableHelper;
import reactive.MaybeObserver;
import reactive.MaybeSource;

public final class FilterOperator extends AbstractUpstreamOperator {
    public final Predicate predicate;

    public FilterOperator(MaybeSource source, Predicate predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        this.source.subscribe(new FilterObserver(observer, this.predicate));
    }

    public static final class FilterObserver implements MaybeObserver, Disposable {
        public final MaybeObserver downstream;
        public final Predicate predicate;
        public Disposable upstream;

        public FilterObserver(MaybeObserver downstream, Predicate predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only a disposable that DisposableHelper.validate accepts is stored and announced
            // downstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(Object value) {
            boolean passed;
            try {
                // For example, with the predicate x > 0, the value 5 emits 5 while the value -2
                // completes empty.
                passed = this.predicate.test(value);
            } catch (Throwable e) {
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
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            Disposable current = this.upstream;
            // Swapping in DISPOSED first means isDisposed reports on DISPOSED once dispose has
            // run.
            this.upstream = DisposableHelper.DISPOSED;
            current.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
