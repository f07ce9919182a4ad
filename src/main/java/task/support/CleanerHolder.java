/*
 * Holds one Cleaner instance, fixed at construction, in a public final field.
 */
package task.support;

public class CleanerHolder {
  public final Cleaner cleaner;

  public CleanerHolder(Cleaner cleaner) {
    this.cleaner = cleaner;
  }
}
