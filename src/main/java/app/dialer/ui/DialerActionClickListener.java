/*
 * Click handler with two actions, chosen only by which constructor runs: (Context, Activity) gives
 * action 0 and (Activity, Context) gives action 1. When the app is the default dialer, action 0
 * dials the text in the shared dial input. Otherwise it requests that role and shows a toast
 * saying so. Action 1 acts only when the app is the default dialer, and opens the
 * overlay-permission settings screen if drawing over other apps is not yet allowed.
 */
package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechdialer.R;

import java.util.Objects;

public final class DialerActionClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;
    public final Context context;

    /**
     * The argument order alone is what sets action 0 here and action 1 in the other constructor.
     */
    public DialerActionClickListener(Context context, Activity activity) {
        this.action = 0;
        this.context = context;
        this.activity = activity;
    }

    public DialerActionClickListener(Activity activity, Context context) {
        this.action = 1;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Context context = this.context;
                Activity activity = this.activity;
                if (app.dialer.ui2.DialerUtils.isDefaultDialer(activity)) {
                    Editable text = DialerUtils.dialInput.getText();
                    Objects.requireNonNull(text);
                    // Input that is empty, or that encodeDialString turns into an empty string,
                    // gets a prompt toast instead of a call.
                    if (text.toString().isEmpty() || app.dialer.ui2.DialerUtils.encodeDialString(DialerUtils.dialInput.getText().toString()).equals("")) {
                        Toast.makeText(context, context.getResources().getString(R.string.please_enter_a_number), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The encoded form of the input is dialed, tagged with the source name
                        // MainActivity.
                        app.dialer.ui2.DialerUtils.placeCall(context, activity, app.dialer.ui2.DialerUtils.encodeDialString(DialerUtils.dialInput.getText().toString()), "MainActivity");
                        return;
                    }
                }
                app.dialer.ui2.DialerUtils.requestDefaultDialer(context, activity);
                Toast.makeText(context, "Your app is not the default dialer app", Toast.LENGTH_SHORT).show();
                return;
            default:
                Activity activity2 = this.activity;
                Context context2 = this.context;
                if (app.dialer.ui2.DialerUtils.isDefaultDialer(activity2)) {
                    // If the overlay permission is already granted, nothing happens.
                    if (!Settings.canDrawOverlays(context2)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context2.getPackageName()));
                        // Request code 4521 marks this result when it comes back to the activity's
                        // onActivityResult.
                        activity2.startActivityForResult(intent, 4521);
                    }
                    return;
                }
                return;
        }
    }
}
