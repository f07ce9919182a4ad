package app.util4;

/**
 * A basic clock interface.
 */
public interface Clock {
  /**
   * Three independent readings. Compare values only when they come from the same method.
   */
  public long currentTimeMillis();

  public long elapsedRealtime();

  public long nanoTime();
}
