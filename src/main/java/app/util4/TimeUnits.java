package app.util4;

/**
 * Utility class for time units.
 */
public abstract class TimeUnits {

  /**
   * Returns the given timeout in seconds.
   *
   * @param timeout the timeout in milliseconds.
   * @return the timeout in seconds, or -1 if the provided timeout is {@code -1}.
   */
  public static int toSeconds(int timeout) {
    // Integer division truncates, so 1999 gives 1 and 999 gives 0.
    return timeout == -1 ? -1 : timeout / 1000;
  }

}
