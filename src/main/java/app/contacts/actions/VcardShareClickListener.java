/*
 * Two click actions keyed by kind: 0 sends a contact's vCard through ACTION_SEND from
 * ContactDetailsActivity, and other kinds dial a number. The three fields carry different types
 * per kind and are cast back in onClick.
 */
package app.contacts.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import app.dialer.ui2.DialerUtils;

import com.lw.hitechdialer.ContactDetailsActivity;

import java.util.Objects;

// Shares a contact as a vCard, or places a call to a number.
public final class VcardShareClickListener implements View.OnClickListener {
    public final Context context;
    /**
     * The id appended to the vCard URI for kind 0, or the raw number dialed for kind 1.
     */
    public final String contactId;

    /**
     * The share subject String for kind 0, or the Activity passed to placeCall for kind 1.
     */
    public final Object displayName;

    public final int kind;

    public VcardShareClickListener(String contactId, Context context, Activity host) {
        this.kind = 1;
        this.contactId = contactId;
        this.context = context;
        this.displayName = host;
    }

    public VcardShareClickListener(
            ContactDetailsActivity context, String contactId, String displayName) {
        this.kind = 0;
        this.context = context;
        this.contactId = contactId;
        this.displayName = displayName;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ContactDetailsActivity contactDetailsActivity =
                        (ContactDetailsActivity) this.context;

                String conId = this.contactId;
                String name = (String) this.displayName;

                int defaultValue = ContactDetailsActivity.DEFAULT_VALUE;

                Objects.requireNonNull(contactDetailsActivity);

                // conId becomes the last path segment of CONTENT_VCARD_URI, and the resulting URI
                // is sent as the EXTRA_STREAM of a text/x-vcard share.
                Uri lookupUri =
                        Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, conId);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/x-vcard");
                shareIntent.putExtra(Intent.EXTRA_STREAM, lookupUri);
                // The display name goes in as the share subject.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, name);
                contactDetailsActivity.startActivity(shareIntent);

                break;
            }

            default: {
                String number = this.contactId;
                Context context1 = this.context;
                Activity activity = (Activity) this.displayName;
                // A null number skips the call entirely.
                if (number != null) {
                    DialerUtils.placeCall(
                            context1,
                            activity,
                            DialerUtils.encodeDialString(number),
                            "MainActivity");
                }
            }
        }
    }
}
