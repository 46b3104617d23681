package callbacks;

/**
 * Told when a consent request has finished.
 */
public interface UpdateListener {
    void onUpdate();
}
