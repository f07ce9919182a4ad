package app.task2;

import org.json.JSONException;

public interface Converter {
  /**
   * Maps an untyped input to a Task2 and may throw a checked JSONException.
   */
  Task2 convert(Object input) throws JSONException;
}
