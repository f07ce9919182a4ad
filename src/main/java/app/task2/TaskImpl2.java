/*
 * Task that completes once with a result, an exception or a cancellation, keeping that state under
 * one lock. Each add or continue method wraps its callback in a CompletionListener2, queues it in
 * a ListenerQueue, then calls notifyIfComplete so a callback added after completion still runs.
 * The completion methods record the state under the lock and then drain the queue outside it. The
 * set methods throw on a second completion, while the try methods return false.
 */
package app.task2;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * {@link com.google.android.gms.tasks.Task} implementation that provides mechanisms to set results and notify observers.
 */
public final class TaskImpl2 extends com.google.android.gms.tasks.Task {

    /**
     * Guards complete, result and exception; canceled is volatile, so isCanceled reads it without
     * the lock.
     */
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    /**
     * Changes from false to true once; every completion method checks it under the lock before
     * writing.
     */
    public boolean complete;
    public volatile boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public final com.google.android.gms.tasks.Task addOnFailureListener(Executor executor, ErrorListener listener) {
        FailureForwarder failureForwarder = new FailureForwarder(executor, listener);

        // Queuing before the completion check matters: if the check ran first, a completion
        // landing between the check and the add would drain an empty queue and this listener would
        // never run.
        this.listeners.addListener(failureForwarder);
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final com.google.android.gms.tasks.Task addOnFailureListener(ErrorListener listener) {
        // The overloads without an executor use TaskExecutors.MAIN_THREAD.
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final com.google.android.gms.tasks.Task addOnCanceledListener(Executor executor,
                                             CompleteListener listener) {
        CancelDispatcher cancelDispatcher = new CancelDispatcher(executor, listener);
        this.listeners.addListener(cancelDispatcher);
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final com.google.android.gms.tasks.Task addOnCompleteListener(Executor executor,
                                             ResultListener listener) {
        ResultDispatcher resultDispatcher = new ResultDispatcher(executor, listener);
        this.listeners.addListener(resultDispatcher);
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final com.google.android.gms.tasks.Task addOnCompleteListener(ResultListener listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final com.google.android.gms.tasks.Task addOnSuccessListener(Executor executor, SuccessListener listener) {
        SuccessForwarder successForwarder = new SuccessForwarder(executor, listener);
        this.listeners.addListener(successForwarder);
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final com.google.android.gms.tasks.Task addOnSuccessListener(SuccessListener listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final com.google.android.gms.tasks.Task continueWith(Executor executor, Work work) {
        TaskImpl2 task = new TaskImpl2();
        TaskDispatcher taskDispatcher = new TaskDispatcher(executor, work, task);
        this.listeners.addListener(taskDispatcher);
        this.notifyIfComplete();
        return task;
    }

    @Override
    public final com.google.android.gms.tasks.Task continueWith(Work work) {
        return continueWith(TaskExecutors.MAIN_THREAD, work);
    }

    @Override
    public final com.google.android.gms.tasks.Task continueWithTask(Executor executor, Work work) {
        TaskImpl2 task = new TaskImpl2();
        TaskCompletionDispatcher taskCompletionDispatcher =
                new TaskCompletionDispatcher(executor, work, task);
        this.listeners.addListener(taskCompletionDispatcher);
        this.notifyIfComplete();
        return task;
    }

    @Override
    public final com.google.android.gms.tasks.Task continueWithTask(Work work) {
        return continueWithTask(TaskExecutors.MAIN_THREAD, work);
    }

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (this.lock) {
            // Example: an incomplete task gives IllegalStateException from checkState, a canceled
            // one CancellationException, a failed one TaskException wrapping the stored exception;
            // otherwise the stored result, possibly null, is returned.
            this.ensureComplete();
            this.throwIfCanceled();
            if (this.exception != null) {
                throw new TaskException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final Object getResult(Class exceptionType) {
        // A stored exception of the requested type, say an IOException when exceptionType is
        // IOException, is thrown as is; any other stored exception is wrapped in TaskException,
        // and the catch below passes every throwable on unchanged.
        try {
            synchronized (this.lock) {
                this.ensureComplete();
                this.throwIfCanceled();
                if (exceptionType.isInstance(this.exception)) {
                    throw (Throwable) exceptionType.cast(this.exception);
                }
                if (this.exception != null) {
                    throw new TaskException(this.exception);
                }
                return this.result;
            }
        } catch (Throwable thrown) {
            // Rethrows the requested exception type without wrapping it
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A canceled or failed task is complete but not successful.
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    @Override
    public final com.google.android.gms.tasks.Task onSuccessTask(Executor executor, Converter converter) {
        TaskImpl2 task = new TaskImpl2();
        // Queued like any listener; the returned task completes through TaskCompleter2 after the
        // converted task does.
        TaskCompleter2 taskCompleter2 = new TaskCompleter2(executor, converter, task);
        this.listeners.addListener(taskCompleter2);
        this.notifyIfComplete();
        return task;
    }

    @Override
    public final com.google.android.gms.tasks.Task onSuccessTask(Converter converter) {
        return onSuccessTask(TaskExecutors.MAIN_THREAD, converter);
    }

    public final void setException(Exception exception) {
        // Null is rejected before the lock is taken, so the task's state is left unchanged.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            // A second completion throws the exception from TaskExceptions.alreadyCompleted and
            // keeps the first outcome.
            this.throwIfComplete();
            this.complete = true;
            this.exception = exception;
        }
        // Listeners are drained outside the lock; if another thread is already draining,
        // ListenerQueue returns at once and that drain picks up the queued listeners.
        this.listeners.notifyListeners(this);
    }

    public final void setResult(Object result) {
        synchronized (this.lock) {
            this.throwIfComplete();
            this.complete = true;
            this.result = result;
        }
        this.listeners.notifyListeners(this);
    }

    public final boolean trySetCanceled() {
        synchronized (this.lock) {
            // Unlike setResult and setException, a task already complete is left alone and false
            // is returned.
            if (this.complete) {
                return false;
            }
            this.complete = true;
            // Result and exception stay unset, so getResult reports the cancellation before
            // looking at them.
            this.canceled = true;
        }
        this.listeners.notifyListeners(this);
        return true;
    }

    public final boolean trySetException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.exception = exception;
        }
        this.listeners.notifyListeners(this);
        return true;
    }

    public final boolean trySetResult(Object result) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
        }
        this.listeners.notifyListeners(this);
        return true;
    }

    /**
     * Called with the lock held; Preconditions.checkState throws IllegalStateException when the
     * task is not complete.
     */
    public final void ensureComplete() {
        Preconditions.checkState(this.complete, "Task is not yet complete");
    }

    public final void throwIfCanceled() {
        if (this.canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    public final void throwIfComplete() {
        if (this.complete) {
            throw TaskExceptions.alreadyCompleted(this);
        }
    }

    /**
     * Only drains when already complete; otherwise the completion method that finishes the task
     * drains the queue.
     */
    public final void notifyIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }

        this.listeners.notifyListeners(this);
    }

    /**
     * The cast to T is unchecked, so any throwable, checked or not, leaves this method as thrown;
     * it never returns, and callers write throw before it only so the statement ends the path.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
