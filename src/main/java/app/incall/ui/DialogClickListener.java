/*
 * Handles a click on any dialog button by calling InCallActivity.onDialogDismissed. The button
 * index i is ignored, so every button closes the dialog the same way.
 */
package app.incall.ui;

import android.content.DialogInterface;

import com.lw.hitechdialer.fixed.InCallActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final InCallActivity activity;

    public DialogClickListener(InCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        InCallActivity.onDialogDismissed(activity);
    }
}
