/*
 * Handles a click according to the type given at construction. Type 0 brings the secondary call of
 * a CallScreenFragment to the foreground, type 1 asks for the contacts permission, and any other
 * value asks for the call log permission. The stored target is cast to the fragment class that
 * matches the type, so a mismatched pair fails with a ClassCastException on click.
 */
package app.incall.ui;

import android.view.View;

import app.dialer.ui2.DialerUtils;
import com.lw.hitechdialer.fixed.CallInfo;
import com.lw.hitechdialer.fixed.CallScreenFragment;
import contacts.ui.CallLogFragment;
import contacts.ui.ContactsFragment;

/**
 * Click listener whose action depends on {@code type}: swapping the secondary
 * call to the foreground, or requesting the contacts or call log permission.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                CallScreenFragment target = (CallScreenFragment) this.target;
                CallInfo presenter = target.presenter;
                // With no secondary call only a warning is logged, and the layout listener below
                // is still added.
                if (presenter.secondaryCall == null) {
                    Logger.w(presenter, "Secondary info clicked but no secondary call.");
                } else {
                    Logger.i(presenter, "Swapping call to foreground: " + presenter.secondaryCall);
                    CallController.getInstance().swapToForeground(presenter.secondaryCall.id);
                }
                // Runs in both branches. The listener waits for the call card's next layout,
                // removes itself, and then has the fragment update the card layout.
                target.callCardView.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(target));
                break;
            }
            case 1: {
                ContactsFragment target = (ContactsFragment) this.target;
                int i = ContactsFragment.DEFAULT_MODE;
                DialerUtils.requestPermission(target.requireActivity(), "android.permission.READ_CONTACTS");
                break;
            }
            default: {
                CallLogFragment target = (CallLogFragment) this.target;
                DialerUtils.requestPermission(target.requireActivity(), "android.permission.READ_CALL_LOG");
                break;
            }
        }
    }
}
