package app.incall.ui;

import android.app.Fragment;

/**
 * Listener to be notified when a fragment attaches to the activity.
 */
public interface FragmentAttachListener {
    /**
     * Activities hosting a PresenterFragment must implement this, or its onAttach throws.
     */
    void onFragmentAttached(Fragment fragment);
}
