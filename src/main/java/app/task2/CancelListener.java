/*
 * Single no-argument callback type accepted by Task.addOnCanceledListener registrations.
 */
package app.task2;

public interface CancelListener {
  void onCancel();
}
