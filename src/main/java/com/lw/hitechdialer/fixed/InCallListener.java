/*
 * Presenter for AnswerFragment that keeps the incoming DisplayCall and shows it on the view. The
 * call arrives through onIncomingCall from InCallPresenter, or when the screen shows, onUiShowing
 * takes CallList's current incoming call. onUiReady replays the stored call to a view that
 * attaches later.
 */
package com.lw.hitechdialer.fixed;

import app.incall.ui.BasePresenter;

/**
 * The answer screen's presenter: holds the incoming call the screen answers or declines.
 */
public final class InCallListener extends BasePresenter<AnswerFragment> implements InCallPresenter.IncomingCallListener {
    public String callId;
    public DisplayCall call;

    @Override
    public final void onIncomingCall(InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState, DisplayCall call) {
        setCall(call);
    }

    public final void onUiShowing(boolean showing) {
        DisplayCall incoming = CallList.INSTANCE.getIncomingCall();
        if (showing && incoming != null) {
            setCall(incoming);
        }
    }

    @Override
    public final void onUiReady(AnswerFragment ui) {
        super.onUiReady(ui);
        if (call != null) {
            ui.showCall(call);
        }
    }

    public final void setCall(DisplayCall call) {
        this.call = call;
        // call must be non-null, since its id is read right away.
        this.callId = call.id;
        // With no view attached, the call is only stored, and onUiReady shows it later.
        if (view != null) {
            view.showCall(call);
        }
    }
}
