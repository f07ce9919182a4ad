/*
 * Single-method callback type that receives an untyped response object through onSuccess.
 */
package app.task2;

public interface SuccessListener {
  void onSuccess(Object response);
}
