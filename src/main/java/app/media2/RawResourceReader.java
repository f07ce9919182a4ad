/*
 * Reads a raw resource, given by ID, as UTF-8 text line by line through the application context in
 * AppContextHolder, which must be set before the first call.
 */
package app.media2;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.common.AppContextHolder;

/**
 * Helper class for reading raw resource files.
 */
public abstract class RawResourceReader {

  static public String readRawResource(int resourceId) {
    StringBuilder sb = new StringBuilder();
    try {
      Resources resources = AppContextHolder.appContext.getResources();
      // An unknown resourceId makes openRawResource throw Resources.NotFoundException. It is
      // unchecked and is not caught below, so it reaches the caller.
      InputStream inputStream = resources.openRawResource(resourceId);
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

      String line;
      // Terminators are dropped on read and \n is added back, so a resource holding "x" and one
      // holding "x\n" both return "x\n".
      while ((line = reader.readLine()) != null) {
        sb.append(line);
        sb.append("\n");
      }
      inputStream.close();
    } catch (IOException e) {
      // After a read error the stack trace is printed and the partial text gathered so far is
      // returned.
      e.printStackTrace();
    }
    return sb.toString();
  }
}
