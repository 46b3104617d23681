/*
 * Turns the proximity wake lock on only while a call is connected or dialling and the audio goes
 * to the earpiece. Both presenter state changes and audio-route changes recompute this, from the
 * inCall flag and the current route in AudioRouteState. The controller registers itself as a route
 * listener when it is built, and tearDown unregisters it and releases the lock.
 */
package com.lw.hitechdialer.fixed;

import android.content.Context;
import android.telecom.CallAudioState;

/**
 * Keeps the proximity sensor on during a call heard through the earpiece, and off otherwise.
 */
public final class ProximityController implements InCallPresenter.InCallStateListener, AudioRouteState.Listener {
    public final Context context;
    public final AudioRouteState audioRouteState;
    public final ProximityHelper helper;
    /**
     * Set only by onStateChange and tearDown. It is kept so that a route change alone can
     * recompute the lock.
     */
    public boolean inCall;

    public ProximityController(Context context, AudioRouteState audioRouteState, ProximityHelper helper) {
        this.context = context;
        this.audioRouteState = audioRouteState;
        this.helper = helper;
        audioRouteState.listeners.add(this);
    }

    @Override
    public final void onStateChange(InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState, CallList callList) {
        // INCOMING does not count, so the lock stays off while the phone is only ringing.
        inCall = newState == InCallPresenter.InCallState.INCALL || newState == InCallPresenter.InCallState.OUTGOING;
        update();
    }

    @Override
    public final void onAudioRouteChanged(int route) {
        update();
    }

    /**
     * Mute and the set of supported routes do not affect the sensor, so these two callbacks do
     * nothing.
     */
    @Override
    public final void onMuteChanged(boolean muted) {
    }

    @Override
    public final void onSupportedRoutesChanged(int routeMask) {
    }

    public final void update() {
        // For example, switching an active call to the speaker makes this false and releases the
        // lock.
        helper.setEnabled(inCall && audioRouteState.route == CallAudioState.ROUTE_EARPIECE);
    }

    /**
     * Unregisters before forcing inCall off, so no later route change can re-acquire the lock.
     */
    public final void tearDown() {
        audioRouteState.listeners.remove(this);
        inCall = false;
        update();
    }
}
