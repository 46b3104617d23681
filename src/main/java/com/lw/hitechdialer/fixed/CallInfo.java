package com.lw.hitechdialer.fixed;

import android.content.Context;
import android.telecom.Call;

import com.lw.hitechdialer.R;

import app.incall.ui.BasePresenter;

/**
 * The call screen's presenter: the call in the foreground and a second call on hold.
 */
public final class CallInfo extends BasePresenter<CallScreenFragment> implements InCallPresenter.InCallStateListener {
    /**
     * Only a call that can carry video switches to full screen.
     */
    public static final int DISPLAY_FLAG = Call.Details.CAPABILITY_SUPPORTS_VT_LOCAL_BIDIRECTIONAL;

    public DisplayCall call;
    public DisplayCall secondaryCall;

    @Override
    public final void onUiReady(CallScreenFragment ui) {
        super.onUiReady(ui);
        InCallPresenter.getInstance().addListener(this);
        onStateChange(null, InCallPresenter.getInstance().inCallState, CallList.INSTANCE);
    }

    @Override
    public final void onUiUnready(CallScreenFragment ui) {
        super.onUiUnready(ui);
        InCallPresenter.getInstance().removeStateListener(this);
    }

    @Override
    public final void onStateChange(InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState, CallList callList) {
        DisplayCall primary = callList.getOutgoingCall();
        if (primary == null) {
            primary = callList.getActiveCall();
        }
        if (primary == null) {
            primary = callList.getDisconnectingCall();
        }
        DisplayCall background = callList.getBackgroundCall();
        if (primary == null) {
            primary = background;
        }
        call = primary;
        // A held call is always offered in the swap row, so a lone held call can be resumed too.
        secondaryCall = background;
        if (view != null) {
            view.showCalls(call, secondaryCall);
        }
    }

    public static String getStateLabel(Context context, int state) {
        switch (state) {
            case DisplayCall.INCOMING:
            case DisplayCall.CALL_WAITING:
                return context.getString(R.string.incall_state_incoming);
            case DisplayCall.ACTIVE:
                return context.getString(R.string.incall_state_active);
            case DisplayCall.ONHOLD:
                return context.getString(R.string.incall_state_onhold);
            case DisplayCall.DISCONNECTING:
                return context.getString(R.string.incall_state_hanging_up);
            case DisplayCall.DISCONNECTED:
                return context.getString(R.string.incall_state_ended);
            default:
                return context.getString(R.string.incall_state_dialing);
        }
    }
}
