/*
 * Single-method callback type that receives an Exception through onError.
 */
package app.task2;

public interface ErrorListener {
  void onError(Exception error);
}
