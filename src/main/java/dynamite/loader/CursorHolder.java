/*
 * Holds a single public Cursor field that starts out null.
 */
package dynamite.loader;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder(BaseMarker baseMarker) {
    }
}
