/*
 * Dispatches a click by mode. Mode 0 shows MainActivity's search layout in place of its header and
 * forces the soft keyboard up. Any other mode flips the in-call presenter's fullscreen flag for
 * the CallScreenFragment's current call.
 */
package app.contacts.actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.fixed.CallInfo;
import com.lw.hitechdialer.fixed.CallScreenFragment;
import com.lw.hitechdialer.fixed.DisplayCall;
import com.lw.hitechdialer.fixed.InCallPresenter;

import app.incall.ui.Logger;

public final class ViewToggleClickListener implements View.OnClickListener {
    /**
     * A value of 0 selects the search branch, and every other value selects the fullscreen branch.
     */
    public final int mode;

    /**
     * Must be a MainActivity for mode 0 and a CallScreenFragment otherwise, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                /// Show the search layout and bring up the soft keyboard.
                MainActivity activity = (MainActivity) target;
                View searchLayout = activity.searchLayout;
                // Acting only while the layout is GONE keeps a second tap from toggling the
                // keyboard back off.
                if (searchLayout != null && searchLayout.getVisibility() == View.GONE) {
                    activity.searchLayout.setVisibility(View.VISIBLE);
                    activity.headerLayout.setVisibility(View.GONE);
                    activity.searchField.requestFocus();
                    activity.searchField.getShowSoftInputOnFocus();
                    InputMethodManager method = (InputMethodManager) MainActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
                    method.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                break;
            }
            default: {
                /// Flip the fullscreen mode of the in-call presenter.
                CallScreenFragment fragment = (CallScreenFragment) target;
                CallInfo info = fragment.presenter;
                DisplayCall information = info.call;
                if (information != null && information.hasFlag(CallInfo.DISPLAY_FLAG)) {
                    InCallPresenter presenter = InCallPresenter.getInstance();
                    // XOR with true flips the flag; the new value is logged and then passed to
                    // setFullscreen.
                    presenter.fullscreenMode ^= true;
                    Logger.log(presenter, "toggleFullscreenMode = " + presenter.fullscreenMode);
                    presenter.setFullscreen(presenter.fullscreenMode);
                }
                break;
            }
        }
    }

    public ViewToggleClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
