/*
 * Records the latest presenter state and a ready flag, and writes each state change, incoming call
 * and upgrade answer to the debug log. It is one shared instance, reached through getInstance.
 */
package com.lw.hitechdialer.fixed;

import app.incall.ui.Logger;
import incall.ListenerRegistry;

/**
 * Logs the presenter's state changes, incoming calls and upgrade answers while the service is
 * bound.
 */
public final class StateLogger implements InCallPresenter.InCallStateListener, InCallPresenter.IncomingCallListener, ListenerRegistry.Listener {
    /**
     * Created lazily on the first getInstance call and then reused.
     */
    public static StateLogger instance;

    public InCallPresenter presenter;
    /**
     * The newState of the most recent callback. It stays null until the first callback arrives.
     */
    public InCallPresenter.InCallState state;
    /**
     * True while a call is in progress.
     */
    public boolean ready;

    public static StateLogger getInstance() {
        if (instance == null) {
            instance = new StateLogger();
        }
        return instance;
    }

    public final void log(String msg) {
        Logger.debug(this, msg);
    }

    @Override
    public final void onStateChange(InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState, CallList callList) {
        state = newState;
        // Any state other than NO_CALLS counts as ready, including INCOMING and OUTGOING.
        ready = newState != InCallPresenter.InCallState.NO_CALLS;
        log("onStateChange " + oldState + " -> " + newState);
    }

    @Override
    public final void onIncomingCall(InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState, DisplayCall call) {
        state = newState;
        // An incoming call always sets ready, whatever newState is.
        ready = true;
        log("onIncomingCall " + call);
    }

    @Override
    public final void onUpgradeResponse(boolean accepted, int videoState) {
        // Only logs the answer. state and ready are left unchanged.
        log("onUpgradeResponse accepted=" + accepted + " videoState=" + videoState);
    }
}
