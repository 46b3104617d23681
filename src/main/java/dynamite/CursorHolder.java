/*
 * Holds one public Cursor; neither constructor assigns it, so it starts null.
 */
package dynamite;

import android.database.Cursor;

import wallpapers.WallpaperFactory;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(WallpaperFactory factory) {
    }
}
