/*
 * Maybe observer that forwards success, error and completion to supplied callbacks, storing the
 * upstream Disposable in the AtomicReference it extends. Each terminal signal first lazily marks
 * itself DISPOSED and then runs its callback, so isDisposed reads true inside and after the
 * callback. A callback that throws is checked by throwIfFatal and otherwise reported to
 * ReactivePlugins.onError rather than thrown back upstream.
 */
package rx;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;
import exceptions.CompositeException;
import exceptions.Exceptions;
import functions.Action;
import functions.Consumer;
import helpers.DisposableHelper;
import plugins.ReactivePlugins;
import reactive.MaybeObserver;

public final class LambdaSubscriber extends AtomicReference implements MaybeObserver, Disposable {
    public final Consumer onNextAction;
    public final Consumer onErrorAction;
    public final Action onCompleteAction;

    public LambdaSubscriber(Consumer onNextAction, Consumer onErrorAction, Action onCompleteAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void onComplete() {
        this.lazySet(DisposableHelper.DISPOSED);

        try {
            this.onCompleteAction.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            ReactivePlugins.onError(e);
        }

    }

    @Override
    public void onError(Throwable error) {
        this.lazySet(DisposableHelper.DISPOSED);

        try {
            this.onErrorAction.accept(error);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // When the error callback fails, the original error and the callback's failure are
            // reported together in a CompositeException.
            ReactivePlugins.onError(new CompositeException(error, e));
        }

    }

    @Override
    public void onSuccess(Object value) {
        this.lazySet(DisposableHelper.DISPOSED);

        try {
            this.onNextAction.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            ReactivePlugins.onError(e);
        }

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Uses this object itself as the reference that holds the upstream.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.get());
    }
}
