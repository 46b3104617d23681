/*
 * Hides the shared AppState search bar when clicked, using a single shared instance that holds no
 * state.
 */
package app.contacts.actions;

import android.view.View;

import com.lw.hitechdialer.MainActivity;

import state.AppState;

/**
 * Listener implementation for hiding views.
 */
public final class HideViewClickListener implements View.OnClickListener {
    /**
     * Shared instance.
     */
    public static final HideViewClickListener INSTANCE = new HideViewClickListener();

    @Override
    public final void onClick(View view) {
        MainActivity activity = MainActivity.instance;
        View searchBarView = AppState.searchBarView;
        // The null and visibility checks make a click do nothing when there is no bar or the bar
        // is already hidden.
        if (searchBarView != null && searchBarView.getVisibility() == View.VISIBLE) {
            AppState.searchBarView.setVisibility(View.GONE);
        }
    }
}
