/*
 * Returns each input unchanged, casting it to a byte array.
 */
package app.bounds;

import com.google.android.datatransport.Transformer;

public final class ByteArrayConverter implements Transformer {
  @Override
  public final Object apply(Object target) {
    return (byte[]) target;
  }
}
