/*
 * Click handler whose behaviour depends on an action code fixed at construction. Code 0 places a
 * call through the ui DialerUtils, with the target as the Activity. Code 1, which the two-argument
 * constructor always sets, asks to become the default dialer when the activity is not already. Any
 * other code treats the context as a RecentContactDetailsActivity and the target as a number to
 * dial.
 */
package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lw.hitechdialer.RecentContactDetailsActivity;

public final class ContactActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Holds an Activity for codes 0 and 1 and a String number for any other code. The casts in
     * onClick throw if that pairing is broken.
     */
    public final Object target;
    public final Context context;

    public ContactActionClickListener(Activity activity, Context context) {
        this.action = 1;
        this.target = activity;
        this.context = context;
    }

    public ContactActionClickListener(Context context, Object target, int action) {
        this.action = action;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DialerUtils.placeCall(context, (Activity) target, 0);
                return;
            case 1:
                Activity activity = (Activity) target;
                Context context = this.context;
                if (!app.dialer.ui2.DialerUtils.isDefaultDialer(activity)) {
                    app.dialer.ui2.DialerUtils.requestDefaultDialer(context, activity);
                }
                return;
            default:
                RecentContactDetailsActivity recentContactDetailsActivity = (RecentContactDetailsActivity) this.context;
                String number = (String) target;
                // The number passes through encodeDialString before dialing, and the call is
                // tagged with the source name RecentContactDetails.
                app.dialer.ui2.DialerUtils.placeCall(recentContactDetailsActivity.activity,
                        recentContactDetailsActivity.host,
                        app.dialer.ui2.DialerUtils.encodeDialString(number),
                        "RecentContactDetails");
                return;
        }
    }
}
