/*
 * Finds a Telecom call in the shared CallList by its id and forwards the answer, reject, hang-up,
 * unhold and DTMF commands to it. An unknown id is logged as a warning and the command is dropped.
 * The single instance is created on the first getInstance call, and the service field is set from
 * outside.
 */
package app.incall.ui;

import android.telecom.InCallService;

import com.lw.hitechdialer.fixed.CallList;
import com.lw.hitechdialer.fixed.DisplayCall;

/**
 * Sends the user's call commands to Telecom, by call id.
 */
public final class CallController {
    public static CallController instance;

    /**
     * The bound in-call service, null while unbound.
     */
    public InCallService service;

    public static CallController getInstance() {
        if (instance == null) {
            instance = new CallController();
        }
        return instance;
    }

    public final android.telecom.Call getTelecomCall(String callId) {
        DisplayCall call = CallList.INSTANCE.callsById.get(callId);
        if (call == null) {
            Logger.w(this, "No call with id " + callId);
            return null;
        }
        return call.call;
    }

    public final void answerCall(String callId, int videoState) {
        android.telecom.Call call = getTelecomCall(callId);
        if (call != null) {
            call.answer(videoState);
        }
    }

    public final void rejectCall(String callId) {
        android.telecom.Call call = getTelecomCall(callId);
        if (call != null) {
            // Rejects without sending a text reply to the caller.
            call.reject(false, null);
        }
    }

    public final void disconnectCall(String callId) {
        android.telecom.Call call = getTelecomCall(callId);
        if (call != null) {
            call.disconnect();
        }
    }

    /**
     * Takes the call off hold; Telecom holds the call that was active.
     */
    public final void swapToForeground(String callId) {
        android.telecom.Call call = getTelecomCall(callId);
        if (call != null) {
            call.unhold();
        }
    }

    public final void playDtmfTone(String callId, char digit) {
        android.telecom.Call call = getTelecomCall(callId);
        if (call != null) {
            // Stopping the tone right after starting it makes each key press a short tone rather
            // than a held one.
            call.playDtmfTone(digit);
            call.stopDtmfTone();
        }
    }
}
