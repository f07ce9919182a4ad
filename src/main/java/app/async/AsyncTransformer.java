/*
 * Declares one asynchronous transform taking an input map, two two-argument callbacks and a
 * coroutine continuation.
 */
package app.async;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public interface AsyncTransformer {

  Object transform(
    Map input,
    Function2 transformer,
    Function2 onCompleted,
    Continuation $completion
  );

}
