/*
 * Click handler that deletes one contact, matched first by phone lookup and then by display name.
 * It queries PhoneLookup's filter URI with the encoded contactName. It walks the rows until one
 * has a display name equal to displayName, ignoring case, and deletes that contact through its
 * lookup-key URI. On success it hides the shared panel view if it is visible, finishes the
 * activity and shows a deleted toast.
 */
package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import state.AppState;
import com.lw.hitechdialer.R;

public final class ContactDeleteListener implements View.OnClickListener {
    public final Context context;
    public final String contactName;
    public final String displayName;
    public final Activity activity;

    public ContactDeleteListener(Context context, String contactName, String displayName, Activity activity) {
        this.context = context;
        this.contactName = contactName;
        this.displayName = displayName;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        String contactName = this.contactName;
        String displayName = this.displayName;
        Activity activity = this.activity;

        boolean deleted = false;
        // contactName is the lookup filter text. displayName then chooses among the rows it
        // matches.
        Uri filter = android.net.Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(contactName));
        Cursor cursor = context.getContentResolver().query(filter, null, null, null, null);
        try {
            // An empty result skips the loop and leaves deleted false, so the activity stays open
            // and no toast is shown.
            if (cursor.moveToFirst()) {
                do {
                    if (displayName.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)))) {
                        String lookUp = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                        Uri uri = android.net.Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookUp);
                        context.getContentResolver().delete(uri, null, null);
                        deleted = true;
                        // Only the first matching row is deleted. Later rows with the same name
                        // are left in place.
                        break;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure before the delete completes is shown as a toast and leaves deleted false,
            // so nothing after the try block runs.
            Toast.makeText(context, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
        } finally {
            // The cursor is closed on both the success and failure paths.
            cursor.close();
        }
        if (deleted) {
            if (AppState.panelView != null && AppState.panelView.getVisibility() == View.VISIBLE) {
                AppState.panelView.setVisibility(View.GONE);
            }
            activity.finish();
            Toast.makeText(context, "" + context.getResources().getString(R.string.contact_deleted), Toast.LENGTH_SHORT).show();
        }
    }
}
