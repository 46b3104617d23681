package model;

import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * One row of the contacts list, read at the cursor's current position.
 */
public final class ContactEntry {
    public final String displayName;

    public ContactEntry(Cursor cursor) {
        displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
    }
}
