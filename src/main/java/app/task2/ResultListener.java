package app.task2;

public interface ResultListener {
  /**
   * Receives the Task2 itself rather than an unwrapped value.
   */
  void onResult(Task2 t);
}
