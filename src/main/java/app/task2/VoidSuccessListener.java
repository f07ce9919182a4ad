/*
 * Turns a success into a cancel signal: onSuccess ignores its result and calls the listener's
 * onCancel.
 */
package app.task2;

public final class VoidSuccessListener implements SuccessListener {

    public final CancelListener listener;

    public VoidSuccessListener(TaskImpl task, CancelListener listy) {
        listener = listy;
    }


    @Override
    public final void onSuccess(Object result) {
        listener.onCancel();
    }
}
