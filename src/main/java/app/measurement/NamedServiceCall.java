/*
 * Runnable that offers its stored name to the service registry's update and clears the registry
 * only when update returns true.
 */
package app.measurement;

/** Clears the registry when it accepts the given name. */
public final class NamedServiceCall implements Runnable {

  public final AnalyticsService service;
  public final String name;

  public NamedServiceCall(AnalyticsService service, String name) {
    this.service = service;
    this.name = name;
  }

  @Override
  public final void run() {
    AnalyticsComponent component = service;
    String name = this.name;
    // A false result leaves the registry untouched.
    if (component.getRegistry().update(name)) {
      component.getRegistry().clear();
    }
  }

}
