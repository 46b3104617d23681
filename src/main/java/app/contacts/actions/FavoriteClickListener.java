/*
 * Two click actions, each bound to its own constructor through kind. From a contact details
 * screen, it flips the contact's number in the system blocked-numbers list and relabels the
 * button. From elsewhere, it clears the starred flag in the contacts provider, shows a toast and
 * hides AppState.dialogLayout. payload is a TextView for the first action and a String for the
 * second.
 */
package app.contacts.actions;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.dialer.ui2.DialerUtils;
import state.AppState;

import com.lw.hitechdialer.ContactDetailsActivity;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

/**
 * kind 0 toggles block state from a contact details screen, with isBlocked as the blocked flag;
 * kind 1 unstars contacts by display name.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * A ContactDetailsActivity for kind 0; for kind 1, any host Activity, used only for the
     * permission request.
     */
    public final Activity activity;

    public final Context context;
    /**
     * The button TextView relabelled by kind 0, or the String matched against display_name by kind
     * 1.
     */
    public final Object payload;
    public final int kind;

    public FavoriteClickListener(
        ContactDetailsActivity activity, TextView contactNameLabel, Context context) {
        this.kind = 0;
        this.activity = activity;
        this.payload = contactNameLabel;
        this.context = context;
    }

    /**
     * Although the parameter is named contactId, onClick matches it against display_name.
     */
    public FavoriteClickListener(Context context, Activity host, String contactId) {
        this.kind = 1;
        this.context = context;
        this.activity = host;
        this.payload = contactId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ContactDetailsActivity contactDetailsActivity =
                    (ContactDetailsActivity) this.activity;
                TextView label = (TextView) this.payload;
                Context context1 = this.context;

                // basically this listener is used for block
                if (contactDetailsActivity.isBlocked) {

                    label.setText(
                        contactDetailsActivity
                            .hostActivity
                            .getResources()
                            .getString(R.string.block));

                    // Unblock path: the label and the flag change first, then the provider rows
                    // are touched through the activity's content resolver.
                    contactDetailsActivity.isBlocked = false;
                    ContentValues values = new ContentValues();
                    values.put(
                        BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                        contactDetailsActivity.contactNumber);


                    // Insert the contact into the blocked numbers list.
                    Uri uri =
                        contactDetailsActivity.getContentResolver().insert(
                            BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);

                    // Remove the contact from the blocked numbers list.
                    contactDetailsActivity.getContentResolver().delete(uri, null, null);

                } else {
                    // Block path: the flag and the label flip to Unblock, then a single insert
                    // runs through the context's resolver rather than the activity's.
                    contactDetailsActivity.isBlocked = true;
                    label.setText(
                        contactDetailsActivity
                            .hostActivity
                            .getResources()
                            .getString(R.string.unblock));

                    ContentValues values = new ContentValues();
                    values.put(
                        BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                        contactDetailsActivity.contactNumber);

                    // Insert the contact into the blocked numbers list.
                    context1.getContentResolver().insert(
                        BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
                }
                break;
            }

            default: {
                Context context1 = this.context;
                Activity activity = this.activity;
                String displayName = (String) this.payload;

                // Kind 1 writes only when WRITE_CONTACTS is held; otherwise this click only
                // requests the permission.
                boolean hasContactWritePermission =
                    ContextCompat.checkSelfPermission(
                        context1,
                        "android.permission.WRITE_CONTACTS") == 0;

                if (!hasContactWritePermission) {
                    DialerUtils.requestPermission(activity, "android.permission.WRITE_CONTACTS");
                } else {
                    ContentValues values = new ContentValues();
                    values.put(ContactsContract.Contacts.STARRED, 0);
                    // Matches by display name, so every contact sharing that name is unstarred;
                    // MainActivity.instance must be set.
                    MainActivity.instance.getContentResolver().update(
                        ContactsContract.Contacts.CONTENT_URI,
                        values,
                        "display_name= ?",
                        new String[]{displayName});

                    // The empty prefix leaves the toast text equal to the remove_from_favorite
                    // string.
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(
                        context1.getResources().getString(R.string.remove_from_favorite));

                    Toast.makeText(context1, sb.toString(), Toast.LENGTH_SHORT).show();
                    // A visible dialogLayout is hidden after the update; a null or already hidden
                    // one is left alone.
                    View favoritePanel = AppState.dialogLayout;
                    if (favoritePanel != null && favoritePanel.getVisibility() == View.VISIBLE) {
                        AppState.dialogLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
