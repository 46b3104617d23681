package app.dialer.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import app.incall.ui.CallController;
import app.incall.ui.Logger;
import app.incall.ui.PresenterFragment;
import com.lw.hitechdialer.fixed.CallInfo;
import com.lw.hitechdialer.fixed.CallList;
import com.lw.hitechdialer.fixed.CallScreenFragment;
import com.lw.hitechdialer.fixed.DisplayCall;

public final class CallDisconnectListener implements View.OnClickListener {

    public final Object holder;
    public final int mode;

    public CallDisconnectListener(Object similar, int mode) {
        this.mode = mode;
        this.holder = similar;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 and 1 need holder to be a Context and type 6 and 2; any other mode disconnects
        // the current call.
        switch (mode) {
            default:
                PresenterFragment callScreen = ((CallScreenFragment) holder);
                CallInfo callInfo = (CallInfo) callScreen.presenter;
                // With no current call the click does nothing.
                if (callInfo.call != null) {
                    Logger.info(callInfo, "Disconnecting call: " + callInfo.call);
                    DisplayCall call = callInfo.call;
                    String callId = call.id;
                    // The call is marked state 9 and published to CallList before the disconnect
                    // request, so observers see the change first.
                    call.state = 9;
                    CallList.INSTANCE.onCallUpdated(call);
                    CallController.getInstance().disconnectCall(callId);
                }
                break;
            case 0:
                DialerUtils.sendDtmfKey(KeyEvent.KEYCODE_6, (Context) holder);
                break;
            case 1:
                DialerUtils.sendDtmfKey(KeyEvent.KEYCODE_2, (Context) holder);
                break;
        }
    }
}
