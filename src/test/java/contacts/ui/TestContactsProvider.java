/*
 * Serves the contacts authority from one in-memory SQLite table named data, filled through add and
 * read by query whatever the URI. update writes to that table and then notifies the authority URI,
 * which query registers on every cursor it returns, so anything watching those cursors reloads
 * after a change. When a query asks for the address-book index, the returned cursor also carries
 * per-letter titles and counts built from sort_key.
 */
package contacts.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Contacts provider for tests: one phone row per contact, with the provider's address book index. */
public class TestContactsProvider extends ContentProvider {
    /**
     * Public so that tests can insert and read rows directly, without going through a resolver.
     */
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, which is lost along with the provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT,"
                + " photo_thumb_uri TEXT, data1 TEXT, starred INTEGER, sort_key TEXT)");
        return true;
    }

    public void add(long id, String name, String number, int starred) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("contact_id", id);
        v.put("display_name", name);
        v.put("data1", number);
        v.put("starred", starred);
        // sort_key copies the name, so the index letters are the first letters of the names.
        v.put("sort_key", name);
        db.insert("data", null, v);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The URI is ignored: every query reads the data table with the caller's projection,
        // selection and order.
        Cursor c = db.query("data", projection, selection, args, null, null, sortOrder);
        if ("true".equals(uri.getQueryParameter(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX))) {
            // LinkedHashMap keeps letters in cursor order, so the titles follow sortOrder and line
            // up with the counts.
            LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
            // A second query over the same rows is needed, because the caller's projection may
            // leave out sort_key.
            Cursor keys = db.query("data", new String[]{"sort_key"}, selection, args, null, null, sortOrder);
            while (keys.moveToNext()) {
                // The first letter is upper-cased, so Anna and adam together give title A with
                // count 2.
                String letter = keys.getString(0).substring(0, 1).toUpperCase();
                counts.put(letter, counts.containsKey(letter) ? counts.get(letter) + 1 : 1);
            }
            keys.close();
            ArrayList<Integer> values = new ArrayList<>(counts.values());
            int[] countArray = new int[values.size()];
            for (int i = 0; i < countArray.length; i++) countArray[i] = values.get(i);
            Bundle extras = new Bundle();
            extras.putStringArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_TITLES, counts.keySet().toArray(new String[0]));
            extras.putIntArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_COUNTS, countArray);
            c.setExtras(extras);
        }
        // Registering on the authority URI lets the notifyChange in update reach this cursor.
        c.setNotificationUri(getContext().getContentResolver(), ContactsContract.AUTHORITY_URI);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int n = db.update("data", values, selection, args);
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts and deletes through the resolver do nothing: insert returns null and delete reports
     * zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
