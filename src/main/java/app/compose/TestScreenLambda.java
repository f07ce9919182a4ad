/*
 * Renders TestScreen's content when invoked as a two-argument function by a UiComposer, or skips
 * it when allowed, and returns Unit.
 */
package app.compose;

import composition.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TestScreenLambda implements Function2 {
  public static final TestScreenLambda INSTANCE = new TestScreenLambda();

  @Override
  public Object invoke(Object composer, Object changed) {
    this.invoke((UiComposer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(UiComposer composer, int changed) {
    // Skip only when nothing changed and the composer allows skipping
    if ((changed & 11) != 2 || !composer.isSkipping()) {
      // For example, changed 2 gives 2 & 11 = 2 and may skip, while changed 3 gives 3 and always
      // renders.
      TestScreen.content(composer, 0);
      return;
    }

    composer.skipToGroupEnd();
  }
}
