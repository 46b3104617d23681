/*
 * Derives the in-call state from CallList, tells its listener lists, and starts or finishes
 * InCallActivity through pendingCall. CallList drives it through onCallListChange, onCallAdded and
 * onDisconnect, and Telecom call changes come in through callCallback, update and
 * CallList.onCallUpdated. Each state handler first calls startOrFinishUi with the old and new
 * states, then stores the new state, notifies listeners, and finally asks the activity to update
 * its screen. The single instance is created lazily by getInstance. tearDown unregisters its
 * collaborators and resets the state flags.
 */
package com.lw.hitechdialer.fixed;

import android.content.Context;
import android.content.Intent;
import android.telecom.Call;
import android.telecom.PhoneAccountHandle;
import android.telecom.VideoProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dialer.ui2.DialerUtils;
import app.incall.ui.Logger;
import incall.ListenerRegistry;

/**
 * Turns the call list into the in-call state (no calls, incoming, outgoing, in call), tells its
 * listeners and starts, updates or closes the in-call screen.
 */
public final class InCallPresenter implements CallList.Listener {
    public static InCallPresenter instance;

    public enum InCallState {
        NO_CALLS, INCOMING, OUTGOING, INCALL
    }

    public interface InCallStateListener {
        void onStateChange(InCallState oldState, InCallState newState, CallList callList);
    }

    public interface IncomingCallListener {
        void onIncomingCall(InCallState oldState, InCallState newState, DisplayCall call);
    }

    public interface CanAddCallListener {
        void onCanAddCallChanged(boolean canAddCall);
    }

    public boolean isSetUp;
    public Context context;
    public Notifier notifier;
    public InCallUiListener uiListener;
    public AudioRouteState audioRouteState;
    public ProximityController proximityController;
    public CallList callList;
    /**
     * The answer screen's presenter.
     */
    public final InCallListener inCallListener = new InCallListener();
    /**
     * Copy-on-write lists let a listener add or remove listeners while a notification loop runs
     * over the list.
     */
    public final List<InCallListener> inCallListeners = new CopyOnWriteArrayList<>();
    public final List<InCallStateListener> listeners = new CopyOnWriteArrayList<>();
    public final List<StateLogger> stateLoggers = new CopyOnWriteArrayList<>();
    public final List<IncomingCallListener> incomingCallListeners = new CopyOnWriteArrayList<>();
    public final List<CanAddCallListener> canAddCallListeners = new ArrayList<>();
    /**
     * The in-call screen, from its creation until it is destroyed.
     */
    public InCallActivity pendingCall;
    public InCallState inCallState = InCallState.NO_CALLS;
    /**
     * Set by setOutgoingAccount and used by getStateFromCallList as the last fallback before
     * NO_CALLS.
     */
    public boolean waitingForOutgoingCall;
    public boolean uiShowing;
    public boolean fullscreenMode;

    /**
     * Registered on every added Telecom call: its changes reach the call list.
     */
    public final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            // Both state and detail changes take the same path into the call list.
            update(call);
        }

        @Override
        public void onDetailsChanged(Call call, Call.Details details) {
            update(call);
        }
    };

    public static InCallPresenter getInstance() {
        if (instance == null) {
            instance = new InCallPresenter();
        }
        return instance;
    }

    public final void update(Call call) {
        // Calls missing from the call list's map are ignored.
        DisplayCall displayCall = CallList.INSTANCE.callMap.get(call);
        if (displayCall != null) {
            displayCall.update();
            CallList.INSTANCE.onCallUpdated(displayCall);
        }
    }

    public final void addListener(InCallStateListener listener) {
        listeners.add(listener);
    }

    public final void removeStateListener(InCallStateListener listener) {
        listeners.remove(listener);
    }

    public final void registerListener(IncomingCallListener listener) {
        incomingCallListeners.add(listener);
    }

    public final void removeListener(IncomingCallListener listener) {
        incomingCallListeners.remove(listener);
    }

    public final void removeStateLogger(StateLogger stateLogger) {
        stateLoggers.remove(stateLogger);
    }

    public final void setCallList(CallList callList) {
        this.callList = callList;
        // context must be set before this call, otherwise the list gets null.
        callList.context = context;
        // The service may start in a fresh process: the SIM names that onCallAdded saves for the
        // after-call card are loaded here too.
        DialerUtils.loadSimCount(context);
        // The state is recomputed at once, so a list that already holds calls starts the UI.
        onCallListChange(callList);
    }

    /**
     * While bound for an outgoing call that Telecom has not added yet, the state is OUTGOING.
     */
    public final void setOutgoingAccount(boolean waiting, PhoneAccountHandle account) {
        waitingForOutgoingCall = waiting;
        // Only NO_CALLS is raised to OUTGOING, so INCOMING or INCALL stays as it is. No listener
        // is told and no UI starts until the next state handler runs.
        if (waiting && inCallState == InCallState.NO_CALLS) {
            inCallState = InCallState.OUTGOING;
        }
    }

    public final Intent buildInCallIntent(boolean showDialpad, boolean newOutgoingCall) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        // NEW_TASK is needed to start an activity from a non-activity context. NO_USER_ACTION
        // keeps the current activity from treating this start as the user leaving.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.setClass(context, InCallActivity.class);
        intent.putExtra(InCallActivity.EXTRA_SHOW_DIALPAD, showDialpad);
        intent.putExtra(InCallActivity.EXTRA_NEW_OUTGOING_CALL, newOutgoingCall);
        return intent;
    }

    public final void showInCallUi(boolean showDialpad, boolean newOutgoingCall) {
        context.startActivity(buildInCallIntent(showDialpad, newOutgoingCall));
    }

    public final boolean isUiShowing() {
        return uiShowing;
    }

    public final void onUiShowing(boolean showing) {
        uiShowing = showing;
        // The answer screen's presenter uses this to load the ringing call once the screen shows.
        for (InCallListener listener : inCallListeners) {
            listener.onUiShowing(showing);
        }
    }

    public final InCallState getStateFromCallList(CallList callList) {
        // Checks run in priority order. For example, a ringing call next to an active one gives
        // INCOMING, and an empty list while waiting for an outgoing call gives OUTGOING.
        if (callList.getIncomingCall() != null) {
            return InCallState.INCOMING;
        } else if (callList.getOutgoingCall() != null) {
            return InCallState.OUTGOING;
        } else if (!callList.callsById.isEmpty()) {
            return InCallState.INCALL;
        } else if (waitingForOutgoingCall) {
            return InCallState.OUTGOING;
        }
        return InCallState.NO_CALLS;
    }

    @Override
    public final void onCallListChange(CallList callList) {
        InCallState oldState = inCallState;
        InCallState newState = getStateFromCallList(callList);
        startOrFinishUi(oldState, newState);
        // The state must be stored before updateScreen below, because the activity reads
        // inCallState.
        inCallState = newState;
        for (InCallStateListener listener : listeners) {
            listener.onStateChange(oldState, newState, callList);
        }
        for (StateLogger stateLogger : stateLoggers) {
            stateLogger.onStateChange(oldState, newState, callList);
        }
        if (pendingCall != null) {
            pendingCall.updateScreen();
        }
    }

    /**
     * An incoming or waiting call arrived.
     */
    @Override
    public final void onCallAdded(DisplayCall call) {
        InCallState oldState = inCallState;
        // The state is forced to INCOMING without consulting the call list. Unlike
        // onCallListChange, this tells the incoming-call listeners and leaves the state loggers
        // out.
        startOrFinishUi(oldState, InCallState.INCOMING);
        inCallState = InCallState.INCOMING;
        for (IncomingCallListener listener : incomingCallListeners) {
            listener.onIncomingCall(oldState, inCallState, call);
        }
        for (InCallStateListener listener : listeners) {
            listener.onStateChange(oldState, inCallState, callList);
        }
        if (pendingCall != null) {
            pendingCall.updateScreen();
        }
    }

    @Override
    public final void onDisconnect(DisplayCall call) {
        if (pendingCall != null) {
            // The dialog is shown before the state is recomputed. If no calls remain,
            // startOrFinishUi and updateScreen then see the dialog and keep the activity open.
            pendingCall.maybeShowErrorDialog(call);
        }
        onCallListChange(CallList.INSTANCE);
    }

    /**
     * The screen is started when calls first appear and is closed when none are left.
     */
    public final void startOrFinishUi(InCallState oldState, InCallState newState) {
        if (newState == InCallState.NO_CALLS) {
            // An error dialog that is still up postpones finishing to onDialogDismissed.
            if (pendingCall != null && pendingCall.dialog == null) {
                pendingCall.finish();
            }
        } else if (pendingCall == null && newState != oldState && context != null) {
            showInCallUi(false, newState == InCallState.OUTGOING);
        }
    }

    public final void setFullscreen(boolean fullscreen) {
        // The mode is stored even when no activity exists to receive it.
        fullscreenMode = fullscreen;
        if (pendingCall != null) {
            pendingCall.onFullscreenModeChanged(fullscreen);
        }
    }

    public final void acceptUpgrade(int videoState, Context context) {
        sendUpgradeResponse(videoState);
        ListenerRegistry.instance.notifyUpgradeResponse(true, videoState);
    }

    public final void declineUpgrade(Context context) {
        DisplayCall call = inCallListener.call;
        // Declining answers with the current video state of the answer screen's call, so the call
        // keeps its mode. It falls back to audio-only when that call or its details are missing.
        int videoState = call != null && call.call.getDetails() != null ? call.call.getDetails().getVideoState() : VideoProfile.STATE_AUDIO_ONLY;
        sendUpgradeResponse(videoState);
        ListenerRegistry.instance.notifyUpgradeResponse(false, videoState);
    }

    public final void sendUpgradeResponse(int videoState) {
        DisplayCall call = inCallListener.call;
        // Without a video call nothing is sent, but the registry is still notified by the callers.
        if (call != null && call.call.getVideoCall() != null) {
            call.call.getVideoCall().sendSessionModifyResponse(new VideoProfile(videoState));
        }
    }

    public final void tearDown() {
        Logger.debug(this, "tearDown listeners");
        // callList, notifier and proximityController must be set, or this throws.
        callList.listeners.remove(this);
        notifier.cancel();
        proximityController.tearDown();
        listeners.remove(uiListener);
        listeners.remove(proximityController);
        // The answer screen's presenter is removed from both the incoming-call list and the
        // UI-showing list.
        removeListener(inCallListener);
        inCallListeners.remove(inCallListener);
        inCallState = InCallState.NO_CALLS;
        waitingForOutgoingCall = false;
        fullscreenMode = false;
    }
}
