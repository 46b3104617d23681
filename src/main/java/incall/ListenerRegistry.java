package incall;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners told how the user answered a request to change a call's video state.
 */
public final class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();

    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onUpgradeResponse(boolean accepted, int videoState);
    }

    public final void notifyUpgradeResponse(boolean accepted, int videoState) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onUpgradeResponse(accepted, videoState);
        }
    }
}
