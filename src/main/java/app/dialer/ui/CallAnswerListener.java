package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.incall.ui.CallController;
import app.incall.ui.Logger;
import app.incall.ui.PresenterFragment;
import com.lw.hitechdialer.fixed.AnswerFragment;
import com.lw.hitechdialer.fixed.InCallListener;
import com.lw.hitechdialer.fixed.InCallPresenter;

/**
 * The constructor fixes the mode: the Activity one gives 0, which places a call, and the
 * AnswerFragment one gives 1, which answers.
 */
public final class CallAnswerListener implements View.OnClickListener {

    public final Context context;
    public final Object target;
    public final int mode;

    public CallAnswerListener(Context context, Activity activity) {
        this.mode = 0;
        this.context = context;
        this.target = activity;
    }

    public CallAnswerListener(AnswerFragment fragment, Context context) {
        this.mode = 1;
        this.target = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Passes 1 as the SIM slot.
                DialerUtils.placeCall(context, (Activity) target, 1);
                break;
            default:
                PresenterFragment presenterFragment = ((AnswerFragment) target);
                Context context = this.context;
                InCallListener inCallListener = (InCallListener) presenterFragment.presenter;
                // With no call id the click does nothing.
                if (inCallListener.callId != null) {
                    // Video state is always 0, both in the log and in the answer.
                    int videoState = 0;
                    // State 3 goes through acceptUpgrade; any other state answers by call id.
                    if (inCallListener.call.state == 3) {
                        Logger.debug(inCallListener, "onAnswer (upgradeCall) mCallId=" + inCallListener.callId + " videoState=" + videoState);
                        InCallPresenter.getInstance().acceptUpgrade(videoState, context);
                    } else {
                        Logger.debug(inCallListener, "onAnswer (answerCall) mCallId=" + inCallListener.callId + " videoState=" + videoState);
                        CallController callHandler = CallController.getInstance();
                        String callId = inCallListener.call.id;
                        callHandler.answerCall(callId, videoState);
                    }
                    break;
                }
                break;
        }
    }
}
