package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.incall.ui.CallController;
import app.incall.ui.Logger;
import app.incall.ui.PresenterFragment;
import com.lw.hitechdialer.fixed.AnswerFragment;
import com.lw.hitechdialer.fixed.InCallListener;
import com.lw.hitechdialer.fixed.InCallPresenter;

import java.util.Objects;

/**
 * Mode 0 places a call on slot 0, 1 opens app settings, 2 asks to become default dialer, and any
 * other mode declines; the AnswerFragment constructor always uses 3.
 */
public final class PermissionRequestListener implements View.OnClickListener {

    public final Context context;
    public final Object target;
    public final int mode;

    public PermissionRequestListener(Context context, Activity activity, int mode) {
        this.mode = mode;
        this.context = context;
        this.target = activity;
    }

    public PermissionRequestListener(AnswerFragment fragment, Context context) {
        this.mode = 3;
        this.target = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                DialerUtils.placeCall(context, (Activity) target, 0);
                break;
            case 1:
                Context context = this.context;
                Activity activity = (Activity) target;
                // A result of 0 counts as granted.
                boolean hasCallLog = ContextCompat.checkSelfPermission(context, "android.permission.READ_CALL_LOG") == 0;
                boolean hasContacts = ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0;
                boolean hasCallPhone = ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") == 0;
                boolean hasPhoneState = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0;
                // If all four are granted, the click does nothing.
                if (!hasCallLog || !hasContacts || !hasCallPhone || !hasPhoneState) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package name is fixed here, not taken from the context.
                    Uri uri = Uri.fromParts("package", "com.lw.hitechdialer", null);
                    intent.setData(uri);
                    // Request code 25 lets onActivityResult recognise the return from the settings
                    // screen.
                    activity.startActivityForResult(intent, 25);
                }
                break;
            case 2:
                app.dialer.ui2.DialerUtils.requestDefaultDialer(this.context, (Activity) target);
                break;
            default:
                PresenterFragment presenterFragment = ((AnswerFragment) target);
                Context context2 = this.context;
                InCallListener inCallListener = (InCallListener) presenterFragment.presenter;
                // Throws NullPointerException if the fragment has no presenter.
                Objects.requireNonNull(inCallListener);
                Logger.debug(inCallListener, "onDecline " + inCallListener.callId);
                // State 3 declines the upgrade; any other state rejects the call by id.
                if (inCallListener.call.state == 3) {
                    InCallPresenter.getInstance().declineUpgrade(context2);
                } else {
                    CallController callController = CallController.getInstance();
                    String callId = inCallListener.call.id;
                    callController.rejectCall(callId);
                }
                break;
        }
    }
}
