package loaders;

import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * The starred phone rows only, with no separate starred section.
 */
public final class FavoritesLoader extends ContactsLoader {

    public FavoritesLoader(Context context, String phoneNumber, String contactName) {
        super(context, phoneNumber, contactName);
        filterEnabled = false;
        String starred = Phone.STARRED + " = 1";
        setSelection(getSelection() == null ? starred : starred + " AND (" + getSelection() + ")");
    }
}
