/*
 * Runs ContactsLoader's name and number search, then turns off its merged starred section and
 * narrows the same query to starred rows.
 */
package loaders;

import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The starred phone rows only, with no separate starred section.
 */
public final class FavoritesLoader extends ContactsLoader {

    public FavoritesLoader(Context context, String phoneNumber, String contactName) {
        super(context, phoneNumber, contactName);
        filterEnabled = false;
        String starred = Phone.STARRED + " = ?";
        ArrayList<String> args = new ArrayList<>();
        args.add("1");
        if (getSelectionArgs() != null) {
            Collections.addAll(args, getSelectionArgs());
        }
        // For a name "An" this gives starred = ? AND (display_name LIKE ?) with args "1", "An%";
        // "1" comes first to fill the first placeholder.
        setSelection(getSelection() == null ? starred : starred + " AND (" + getSelection() + ")");
        setSelectionArgs(args.toArray(new String[0]));
    }
}
