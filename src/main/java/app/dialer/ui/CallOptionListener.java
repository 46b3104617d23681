package app.dialer.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechdialer.dialogs.floatingDialog.MyCustomDialog;

import java.util.Objects;

public final class CallOptionListener implements View.OnClickListener {

    public final Context context;
    public final Object similar;
    public final int mode;

    public CallOptionListener(Context context, Object similar, int mode) {
        this.mode = mode;
        this.context = context;
        this.similar = similar;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 treats similar as an Activity and places a call on slot 1; any other mode needs
        // context to be a MyCustomDialog and similar an action string.
        switch (mode) {
            default:
                MyCustomDialog dialog = ((MyCustomDialog) context);
                String actionType = (String) this.similar;
                Objects.requireNonNull(dialog);
                Objects.requireNonNull(actionType);
                // A null action throws before the switch; an unknown action only closes the
                // dialog.
                switch (actionType) {
                    case "CALL":
                        // The dialog closes before the call is placed.
                        dialog.finish();
                        app.dialer.ui2.DialerUtils.placeCall(dialog.getApplicationContext(), dialog.activity, app.dialer.ui2.DialerUtils.encodeDialString(dialog.callerNumber), "MainActivity");
                        break;

                    case "MESSAGE":
                        dialog.finish();
                        Context context = dialog.getApplicationContext();
                        Activity activity = dialog.activity;
                        String callerNumber = dialog.callerNumber;
                        try {
                            // Tries the SMS view type first; if nothing handles it, falls back to
                            // a plain-text ACTION_SEND.
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                            sendIntent.setType("vnd.android-dir/mms-sms");
                            sendIntent.putExtra("address", callerNumber);
                            sendIntent.putExtra("sms_body", "");
                            activity.startActivity(sendIntent);
                        } catch (ActivityNotFoundException e) {
                            try {
                                String defaultSms = Telephony.Sms.getDefaultSmsPackage(context);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, "");
                                intent.putExtra("address", callerNumber);
                                // With no default SMS app the intent stays implicit, so any app
                                // that handles text may receive it.
                                if (defaultSms != null)
                                    intent.setPackage(defaultSms);
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException e1) {
                                e.printStackTrace();
                                // Reached only when both intents found no handler; the user just
                                // sees a toast.
                                Toast.makeText(context, "No default sms app found", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    default:
                        dialog.finish();
                        break;
                }
                break;
            case 0:
                DialerUtils.placeCall(context, (Activity) similar, 1);
                break;
        }
    }
}
