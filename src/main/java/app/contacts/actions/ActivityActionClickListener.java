/*
 * Handles three click actions selected by kind: 0 places a call from the contact details screen, 1
 * opens an SMS composer from the recent-contact details screen, and any other value opens a color
 * picker wired to ThemeColorListener. The generic Object fields are filled differently by each
 * constructor and cast back in onClick. A listener built with the wrong argument types for its
 * kind fails with ClassCastException only when it is clicked.
 */
package app.contacts.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.Toast;

import base.BaseActivity;
import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.dialer.ui.ThemeColorListener;
import app.ui.colorpicker.ColorPickerDialog;

import com.lw.hitechdialer.ContactDetailsActivity;
import com.lw.hitechdialer.RecentContactDetailsActivity;

public final class ActivityActionClickListener implements View.OnClickListener {

    /**
     * Holds the details activity for kinds 0 and 1, and the PreferenceStore for the color-picker
     * kind.
     */
    public final Object activityRef;
    public final Context context;
    public final int kind;
    /**
     * A String phone number for kinds 0 and 1, and the host Activity for the color-picker kind.
     */
    public final Object number;

    /**
     * kind should be 0 or 1 here, and activity must really be the ContactDetailsActivity (kind 0)
     * or RecentContactDetailsActivity (kind 1) that onClick casts it to.
     */
    public ActivityActionClickListener(
        BaseActivity activity, Context context, String number, int kind) {
        this.kind = kind;
        this.activityRef = activity;
        this.context = context;
        this.number = number;
    }

    public ActivityActionClickListener(Context context, PreferenceStore settings, Activity activity) {
        // Fixes kind at 2, which onClick reaches through its default branch.
        this.kind = 2;
        this.context = context;
        this.activityRef = settings;
        this.number = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ContactDetailsActivity contactDetailsActivity =
                    (ContactDetailsActivity) this.activityRef;
                Context context1 = this.context;
                String phoneNumber = (String) this.number;
                // The number goes through DialerUtils.encodeDialString before it is handed to
                // placeCall, tagged with the ContactDetails source.
                DialerUtils.placeCall(
                    context1,
                    contactDetailsActivity.self,
                    DialerUtils.encodeDialString(phoneNumber),
                    "ContactDetails");
                break;
            }
            case 1: {
                Intent intent;
                RecentContactDetailsActivity recentContactDetailsActivity =
                    (RecentContactDetailsActivity) this.activityRef;
                Context context1 = this.context;
                String phoneNumber = (String) this.number;
                Activity activity = recentContactDetailsActivity.host;
                try {
                    // First attempt is the mms-sms VIEW intent, with the number under "address"
                    // and an empty body.
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setType("vnd.android-dir/mms-sms");
                    intent.putExtra("address", phoneNumber);
                    intent.putExtra("sms_body", "");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        // Fallback when nothing handles VIEW is a plain-text SEND. It is pinned to
                        // the default SMS package when that is non-null; otherwise the intent
                        // stays unpinned and the system picks a handler.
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
                        // Both intents failed, so the user gets a toast instead of an uncaught
                        // exception.
                        Toast.makeText(context1, "No default sms app found", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            default: {
                Context context1 = this.context;
                PreferenceStore settings = (PreferenceStore) this.activityRef;
                Activity activity = (Activity) this.number;

                new ColorPickerDialog(context1, new ThemeColorListener(settings, activity, context1)).dialog.show();
            }
        }
    }
}
