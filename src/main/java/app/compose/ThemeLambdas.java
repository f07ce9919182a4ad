/*
 * Holds one shared function, built once when the class loads by wrapping TestScreenLambda.INSTANCE
 * through ComposableLambdas.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

import runtime.ComposableLambdas;

public final class ThemeLambdas {
  public final Function2 getLambda() {
    return lambda;
  }

  public static Function2 lambda;
  public static final ThemeLambdas INSTANCE;

  static {
    INSTANCE = new ThemeLambdas();
    lambda = ComposableLambdas.composableLambda(
    1119182643,
    false,
    TestScreenLambda.INSTANCE);
  }
}
