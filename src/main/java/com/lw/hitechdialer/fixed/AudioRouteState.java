package com.lw.hitechdialer.fixed;

import android.telecom.CallAudioState;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio route, mute state and supported routes Telecom last reported.
 */
public final class AudioRouteState {
    public static final AudioRouteState INSTANCE = new AudioRouteState();

    public int route = CallAudioState.ROUTE_EARPIECE;
    public boolean muted;
    public int supportedRouteMask;
    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onAudioRouteChanged(int route);

        void onMuteChanged(boolean muted);

        void onSupportedRoutesChanged(int routeMask);
    }
}
