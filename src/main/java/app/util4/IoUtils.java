/*
 * copy pumps bytes between streams through one buffer and returns the count; readBytes gathers a
 * stream into an array through copy; closeQuietly ignores null and IOException.
 */
package app.util4;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class IoUtils{
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ex) {
        // ignore
      }
    }
  }

  public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException
  {
    return copy(inputStream, outputStream, false, 1024);
  }

  public static long copy(InputStream inputStream, OutputStream outputStream, boolean closeStreams, int bufferSize) throws IOException {
    // bufferSize must be positive: with 0, each read returns 0 and the loop never reaches end of
    // stream.
    byte[] buffer = new byte[bufferSize];
    long total = 0;
    try {
      while (true){
        int read = inputStream.read(buffer, 0, bufferSize);
        if (read == -1) {
          return total;
        }
        total += read;
        outputStream.write(buffer, 0, read);
      }
    } finally {
      // Runs on normal return and on a thrown IOException, so streams close either way while the
      // exception still propagates.
      if (closeStreams) {
        closeQuietly(inputStream);
        closeQuietly(outputStream);
      }
    }
  }

  public static byte[] readBytes(InputStream inputStream, boolean closeStreams) throws IOException {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    copy(inputStream, byteArrayOutputStream, closeStreams, 1024);
    return byteArrayOutputStream.toByteArray();
  }
}
