/*
 * Single-method predicate interface that tests an untyped input and returns true or false.
 */
package app.util4;

public interface ItemFilter {
  boolean apply(Object input);
}
