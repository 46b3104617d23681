/*
 * Shows the in-call UI over the lock screen in one frame container, swapping between
 * AnswerFragment and CallScreenFragment as InCallPresenter's state changes. onCreate stores this
 * activity as the presenter's pendingCall, so the presenter can call updateScreen,
 * maybeShowErrorDialog and finish on it; onDestroy clears that link. Fragments report themselves
 * through onFragmentAttached, which fills the references used by showKeypad, onBackPressed and
 * onFullscreenModeChanged. An error dialog that is still up keeps the activity open after the last
 * call ends, and onDialogDismissed finishes it later.
 */
package com.lw.hitechdialer.fixed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.telecom.DisconnectCause;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lw.hitechdialer.R;

import app.incall.ui.CancelDialogListener;
import app.incall.ui.DialogClickListener;
import app.incall.ui.FragmentAttachListener;

/**
 * The in-call screen: the answer screen while a call rings, the call screen otherwise. It closes
 * when no calls are left.
 */
public class InCallActivity extends Activity implements FragmentAttachListener {
    public static final String EXTRA_SHOW_DIALPAD = "InCallActivity.show_dialpad";
    public static final String EXTRA_NEW_OUTGOING_CALL = "InCallActivity.new_outgoing_call";

    public AnswerFragment answerFragment;
    public CallScreenFragment callScreenFragment;
    public Fragment shownFragment;
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 27 added activity methods for showing over the lock screen and turning the screen
        // on; older releases need the equivalent window flags.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        FrameLayout container = new FrameLayout(this);
        // The id must be set before any fragment is shown, because showFragment replaces whatever
        // is in this container.
        container.setId(R.id.incall_container);
        setContentView(container);
        // Set before updateScreen, and from then on startOrFinishUi sees a non-null pendingCall
        // and starts no second activity.
        InCallPresenter.getInstance().pendingCall = this;
        updateScreen();
        // Runs after updateScreen because showKeypad does nothing until the call screen fragment
        // has attached with its keypad view. In the INCOMING state the answer screen shows, so the
        // request has no effect.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_DIALPAD, false)) {
            showKeypad(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter forwards this to its InCallListeners, which pick up the ringing call.
        // updateScreen then checks the state again on every resume.
        InCallPresenter.getInstance().onUiShowing(true);
        updateScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        InCallPresenter.getInstance().onUiShowing(false);
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Cleared only if the link still points here, since a newer instance's onCreate may
        // already have replaced it.
        if (InCallPresenter.getInstance().pendingCall == this) {
            InCallPresenter.getInstance().pendingCall = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the keypad.
        if (callScreenFragment != null && callScreenFragment.keypadView != null && callScreenFragment.keypadView.getVisibility() == View.VISIBLE) {
            showKeypad(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        // Keeps the latest attached fragment of each kind; the keypad, back and fullscreen paths
        // reach the call screen through these fields.
        if (fragment instanceof AnswerFragment) {
            answerFragment = (AnswerFragment) fragment;
        } else if (fragment instanceof CallScreenFragment) {
            callScreenFragment = (CallScreenFragment) fragment;
        }
    }

    /**
     * Shows the screen that fits the presenter's state; with no calls left the activity closes,
     * unless a dialog is still up.
     */
    public final void updateScreen() {
        // The presenter calls this at any time, so a closing activity skips the fragment work.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        InCallPresenter.InCallState state = InCallPresenter.getInstance().inCallState;
        if (state == InCallPresenter.InCallState.NO_CALLS) {
            // With no calls but an error dialog up, the activity stays open until
            // onDialogDismissed.
            if (dialog == null) {
                finish();
            }
        } else if (state == InCallPresenter.InCallState.INCOMING) {
            // OUTGOING and INCALL both use the call screen, so a move between them replaces
            // nothing; repeated updates in one state never recreate the fragment.
            if (!(shownFragment instanceof AnswerFragment)) {
                showFragment(new AnswerFragment());
            }
        } else if (!(shownFragment instanceof CallScreenFragment)) {
            showFragment(new CallScreenFragment());
        }
    }

    public final void showFragment(Fragment fragment) {
        shownFragment = fragment;
        // commitAllowingStateLoss lets the swap happen after the state is saved, for example on an
        // update while paused. executePendingTransactions makes onFragmentAttached run before this
        // returns.
        getFragmentManager().beginTransaction().replace(R.id.incall_container, fragment).commitAllowingStateLoss();
        getFragmentManager().executePendingTransactions();
    }

    /**
     * Shows or hides the call screen's keypad.
     */
    public final void showKeypad(boolean show) {
        if (callScreenFragment != null && callScreenFragment.keypadView != null) {
            callScreenFragment.showKeypad(show);
        }
    }

    public final void onFullscreenModeChanged(boolean fullscreen) {
        if (callScreenFragment != null && callScreenFragment.controlsView != null) {
            callScreenFragment.onFullscreenModeChanged(fullscreen);
        }
    }

    /**
     * A call that failed with a message from the network shows that message.
     */
    public final void maybeShowErrorDialog(DisplayCall call) {
        DisconnectCause cause = call.disconnectCause;
        // A dialog appears only for DisconnectCause.ERROR with a non-empty description, and only
        // while the activity is not finishing.
        if (cause == null || cause.getCode() != DisconnectCause.ERROR || TextUtils.isEmpty(cause.getDescription()) || isFinishing()) {
            return;
        }
        // While this field is non-null, both updateScreen and startOrFinishUi hold off finishing.
        dialog = new AlertDialog.Builder(this)
                .setMessage(cause.getDescription())
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this))
                .setOnCancelListener(new CancelDialogListener(this))
                .create();
        dialog.show();
    }

    public static void onDialogDismissed(InCallActivity activity) {
        // The finish skipped while the dialog was up happens here if no calls are left.
        activity.dialog = null;
        if (InCallPresenter.getInstance().inCallState == InCallPresenter.InCallState.NO_CALLS) {
            activity.finish();
        }
    }
}
