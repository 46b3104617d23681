/*
 * Sends a dialog cancel, such as a back press, to InCallActivity.onDialogDismissed for the stored
 * activity, which is the same call DialogClickListener makes on a button click.
 */
package app.incall.ui;

import android.content.DialogInterface;

import com.lw.hitechdialer.fixed.InCallActivity;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final InCallActivity activity;

    public CancelDialogListener(InCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        InCallActivity.onDialogDismissed(activity);
    }
}
