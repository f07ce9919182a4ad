/*
 * Reads a whole asset as UTF-8 text through the application context in AppContextHolder, which
 * must already be set, or the first line throws NullPointerException.
 */
package app.media2;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.common.AppContextHolder;

/**
 * Helper class for reading asset files.
 */
public abstract class AssetReader {

  /**
   * Reads a text file from the android assets folder.
   */
  static public String readAsset(String filename) {
    StringBuilder sb = new StringBuilder();
    AssetManager manager = AppContextHolder.appContext.getAssets();
    try {
      InputStream inputStream = manager.open(filename);
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
      String shaderLine;
      // readLine drops line terminators and \n is appended after each line. So "a\r\nb" comes back
      // as "a\nb\n", and any non-empty result ends in \n.
      while ((shaderLine = reader.readLine()) != null) {
        sb.append(shaderLine);
        sb.append("\n");
      }
      inputStream.close();
    } catch (IOException e) {
      // On a missing asset or a read error the stack trace is printed and the text read so far is
      // returned, possibly empty. An empty result may therefore mean either an empty file or a
      // failure.
      e.printStackTrace();
    }
    return sb.toString();
  }
}
