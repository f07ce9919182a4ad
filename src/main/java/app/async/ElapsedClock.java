/*
 * Exposes a running flag, the elapsed time both as a duration and in seconds, and a suspending
 * stop; the default stop returns Unit at once, without suspending.
 */
package app.async;

import kotlin.Unit;
import dh.Continuation;

public interface ElapsedClock {

  Boolean isRunning();

  kotlin.time.u6e5u6df_2 getElapsed();

  Double getElapsedSeconds();

  Object stop(Continuation $completion);

  abstract class DefaultImpls {
    // Default implementation does nothing.
    public static Object stop(ElapsedClock clock, Continuation $completion) {
      return Unit.INSTANCE;
    }
  }
}
