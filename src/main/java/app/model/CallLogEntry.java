/*
 * The constructor copies the cursor's current row into the fields. The cursor must already be on a
 * row, and its projection must hold every column read here.
 */
package app.model;

import android.database.Cursor;
import android.provider.CallLog;

/**
 * One call-log row as read from the call-log provider.
 */
public final class CallLogEntry {
    public String id, name, number, duration, photoUri;
    public int type;
    public long date;

    public CallLogEntry(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex(CallLog.Calls._ID));
        name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
        number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        duration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION));
        photoUri = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_PHOTO_URI));
        type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
        date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
    }
}
