/*
 * Click actions chosen by kind: 0 composes an SMS to a number from ContactDetailsActivity, 1 calls
 * the number of a CallLogEntry from a CallLogAdapter, and any other value opens a color picker
 * wired to FontColorPickerListener. The three Object fields change meaning per kind and are cast
 * back in onClick. The four-argument constructor must therefore receive exactly the types its kind
 * expects.
 */
package app.contacts.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.Toast;

import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.dialer.ui.FontColorPickerListener;
import app.model.CallLogEntry;
import app.ui.colorpicker.ColorPickerDialog;
import app.ui.settings.CallLogAdapter;
import contacts.ui.CallLogFragment;

import com.lw.hitechdialer.ContactDetailsActivity;

import java.util.Objects;

public final class ContactActionClickListener implements View.OnClickListener {

    /**
     * A Context for kind 0 and the color-picker kind; kind 1 does not read it.
     */
    public final Object context;
    /**
     * A ContactDetailsActivity for kind 0, a CallLogAdapter for kind 1, or a PreferenceStore for
     * the color picker.
     */
    public final Object contact;
    /**
     * A String number for kind 0, a CallLogEntry for kind 1, or the host Activity for the color
     * picker.
     */
    public final Object number;

    public final int kind;

    public ContactActionClickListener(
        Object contact, Object context, Object number, int kind) {
        this.kind = kind;
        this.contact = contact;
        this.context = context;
        this.number = number;
    }

    public ContactActionClickListener(
        Context context, PreferenceStore settings, Activity activity) {
        // kind 2 routes clicks to the default branch, the color picker.
        kind = 2;
        this.context = context;
        this.contact = settings;
        this.number = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ContactDetailsActivity contactDetailsActivity =
                    (ContactDetailsActivity) this.contact;
                Context context1 = (Context) this.context;
                String phoneNumber = (String) this.number;
                // The composer is started from the activity's self reference; the Context field is
                // used only for the default-package lookup and the toast.
                Activity activity = contactDetailsActivity.self;
                Intent intent;
                try {
                    // Tries the mms-sms VIEW intent first. If no app handles it, it falls back to
                    // a plain-text SEND aimed at the default SMS package when one exists. Only
                    // when both fail does it show a toast.
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setType("vnd.android-dir/mms-sms");
                    intent.putExtra("address", phoneNumber);
                    intent.putExtra("sms_body", "");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        String defaultApplication = Telephony.Sms.getDefaultSmsPackage(context1);
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        intent.putExtra("address", phoneNumber);
                        if (defaultApplication != null) {
                            intent.setPackage(defaultApplication);
                        }
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        e.printStackTrace();
                        Toast.makeText(context1, "No default sms app found", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case 1: {
                CallLogAdapter adapter = (CallLogAdapter) this.contact;
                CallLogEntry entry = (CallLogEntry) this.number;
                CallLogFragment calllogfragment = (CallLogFragment) adapter.callLogFragment;

                // Throws NullPointerException here if the adapter has no CallLogFragment, before
                // the fragment's context is read.
                Objects.requireNonNull(
                    calllogfragment);
                // Dials the entry's number through encodeDialString, starting from
                // CallLogFragment.DEFAULT_ACTIVITY and tagged as MainActivity.
                DialerUtils.placeCall(
                    calllogfragment.context,
                    CallLogFragment.DEFAULT_ACTIVITY,
                    DialerUtils.encodeDialString(entry.number),
                    "MainActivity");
                break;
            }

            default: {
                Context context1 = (Context) this.context;
                PreferenceStore settings = (PreferenceStore) this.contact;
                Activity activity = (Activity) this.number;

                new ColorPickerDialog(
                    context1,
                    new FontColorPickerListener(
                        settings,
                        activity,
                        context1)).dialog.show();

                break;
            }
        }
    }
}
