package loaders;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;

/**
 * Phone rows of the contacts provider in sort-key order, with the provider's address book index
 * in the cursor extras. A name matches from its start, a number anywhere.
 */
public class ContactsLoader extends CursorLoader {
    public static final String[] PROJECTION = {Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME,
            Phone.PHOTO_THUMBNAIL_URI, Phone.NUMBER, Phone.STARRED};

    /**
     * When set, the starred rows are put in front as their own section, counted by the
     * "favorites_count" extra.
     */
    public boolean filterEnabled = true;

    public ContactsLoader(Context context, String phoneNumber, String contactName) {
        super(context, Phone.CONTENT_URI.buildUpon()
                        .appendQueryParameter(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX, "true").build(),
                PROJECTION, null, null, Phone.SORT_KEY_PRIMARY);
        ArrayList<String> clauses = new ArrayList<>();
        ArrayList<String> args = new ArrayList<>();
        if (!TextUtils.isEmpty(contactName)) {
            clauses.add(Phone.DISPLAY_NAME + " LIKE ?");
            args.add(contactName + "%");
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            clauses.add(Phone.NUMBER + " LIKE ?");
            args.add("%" + phoneNumber + "%");
        }
        if (!clauses.isEmpty()) {
            setSelection(TextUtils.join(" OR ", clauses));
            setSelectionArgs(args.toArray(new String[0]));
        }
    }

    @Override
    public Cursor loadInBackground() {
        Cursor contacts = super.loadInBackground();
        if (!filterEnabled) {
            return contacts;
        }
        Cursor starred = getContext().getContentResolver().query(Phone.CONTENT_URI, PROJECTION,
                Phone.STARRED + " = ?", new String[]{"1"}, Phone.SORT_KEY_PRIMARY);
        final Bundle extras = new Bundle(contacts.getExtras());
        extras.putInt("favorites_count", starred.getCount());
        return new MergeCursor(new Cursor[]{starred, contacts}) {
            @Override
            public Bundle getExtras() {
                return extras;
            }
        };
    }
}
