/*
 * Single no-argument callback type whose onComplete method carries no result.
 */
package app.task2;

public interface CompleteListener {
  void onComplete();
}
