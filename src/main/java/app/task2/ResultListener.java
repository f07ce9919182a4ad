package app.task2;

public interface ResultListener {
  /**
   * Receives the com.google.android.gms.tasks.Task itself rather than an unwrapped value.
   */
  void onResult(com.google.android.gms.tasks.Task t);
}
