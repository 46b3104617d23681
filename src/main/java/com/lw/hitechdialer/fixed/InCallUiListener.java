/*
 * Forwards every presenter state change to the notifier with the single call the notification
 * should show, chosen from the call list in a fixed order of precedence.
 */
package com.lw.hitechdialer.fixed;

import android.content.Context;

/**
 * Keeps the ongoing-call notification in step with the presenter's state.
 */
public final class InCallUiListener implements InCallPresenter.InCallStateListener {
    public final Context context;
    public final Notifier notifier;

    public InCallUiListener(Context context, Notifier notifier) {
        this.context = context;
        this.notifier = notifier;
    }

    @Override
    public final void onStateChange(InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState, CallList callList) {
        // Precedence is incoming, outgoing, active, then background, and the first non-null one
        // wins. For example, a ringing call is shown even while another call is active.
        DisplayCall call = callList.getIncomingCall();
        if (call == null) {
            call = callList.getOutgoingCall();
        }
        if (call == null) {
            call = callList.getActiveCall();
        }
        if (call == null) {
            call = callList.getBackgroundCall();
        }
        // When the list holds none of the four, call is null, and Notifier.update then cancels the
        // notification.
        notifier.update(newState, call);
    }
}
