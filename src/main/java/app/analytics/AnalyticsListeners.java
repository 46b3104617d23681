package app.analytics;

/**
 * Listeners that receive the values of a reported event. None is registered by default.
 */
public final class AnalyticsListeners {

    public interface Listener {
        void accept(Object[] values);
    }

    public static Listener[] listeners = new Listener[0];
}
