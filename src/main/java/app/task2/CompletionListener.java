package app.task2;

/**
 * Combines the success, failure and cancellation listeners
 */
public interface CompletionListener extends SuccessListener, ErrorListener, CancelListener
{

}
