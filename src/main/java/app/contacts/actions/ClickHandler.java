/*
 * Two click actions selected by kind: 0 opens the system contact editor for the contact shown in
 * ContactDetailsActivity, and any other value shows the keypad of the InCallActivity that hosts a
 * CallScreenFragment. target is cast to whichever type the kind needs.
 */
package app.contacts.actions;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import state.AppState;

import com.lw.hitechdialer.ContactDetailsActivity;
import com.lw.hitechdialer.fixed.CallScreenFragment;
import com.lw.hitechdialer.fixed.InCallActivity;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ContactDetailsActivity self =
                        (ContactDetailsActivity) this.target;
                // Reloads the contact so contactRowId is read after loadContact has run for
                // contactId, then raises AppState.needsRefresh before the editor opens.
                self.loadContact(self.contactId);
                long contactRawId = self.contactRowId;
                AppState.needsRefresh = true;
                Intent intent = new Intent("android.intent.action.EDIT");
                intent.setData(
                        ContentUris.withAppendedId(
                                ContactsContract.Contacts.CONTENT_URI,
                                contactRawId));
                // This extra asks the contacts editor to close itself once the save completes.
                intent.putExtra("finishActivityOnSaveCompleted", true);
                self.startActivity(intent);
                break;
            }
            default: {
                CallScreenFragment resultFragment =
                        (CallScreenFragment) this.target;
                int defaultValue = CallScreenFragment.DEFAULT_VALUE;
                ((InCallActivity) resultFragment.getActivity()).showKeypad(true);
                break;
            }
        }
    }
}
