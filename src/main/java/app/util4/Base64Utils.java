/*
 * Null-tolerant wrappers around android.util.Base64: a null argument returns null without reaching
 * the decoder or encoder.
 */
package app.util4;

import android.util.Base64;

public abstract class Base64Utils {
  public static byte[] decodeBase64(String text) {
    // Flag 0 is Base64.DEFAULT, the standard alphabet with padding.
    return text == null ? (byte[]) null : Base64.decode(text, 0);
  }

  public static String encodeBase64(byte[] bytes) {
    return bytes == null ? null : Base64.encodeToString(bytes, 0);
  }

  // URL-safe, without padding or line wrapping
  public static String encodeBase64Url(byte[] bytes) {
    return bytes == null ? (String) null : Base64.encodeToString(bytes, 11);
  }
}
