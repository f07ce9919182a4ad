package app.task2;

import org.json.JSONException;

public interface Converter {
  /**
   * Maps an untyped input to a com.google.android.gms.tasks.Task and may throw a checked JSONException.
   */
  com.google.android.gms.tasks.Task convert(Object input) throws JSONException;
}
