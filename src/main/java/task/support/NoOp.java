/*
 * Runnable that does nothing; Cleaner.create registers it as the action for the cleaner itself.
 */
package task.support;

public final class NoOp implements Runnable {

  @Override
  public final void run() {}
}
