/*
 * Callback that takes two values of independent types and returns nothing.
 */
package app.util4;

public interface PairConsumer<T, U> {
  void accept(T t, U u);
}
