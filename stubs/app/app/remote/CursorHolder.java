// Stand-in for play-services' DynamiteModule per-thread cursor holder (library-internal; renamed
// app.remote.CursorHolder): keeps the module-version cursor of the current load open.
package app.remote;

import android.database.Cursor;

/** Per-thread slot for the cursor that answered the last module-version query. */
public class CursorHolder {

    /** The open cursor, or null. */
    public Cursor cursor;

    public CursorHolder() {
    }
}
