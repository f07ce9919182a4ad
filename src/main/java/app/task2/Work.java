/*
 * Produces an untyped result from a Play services Task and may throw IOException or JSONException.
 */
package app.task2;

import java.io.IOException;

import org.json.JSONException;

public interface Work {
  Object execute(com.google.android.gms.tasks.Task t) throws IOException, JSONException;
}
