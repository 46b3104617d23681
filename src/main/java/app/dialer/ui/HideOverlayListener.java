package app.dialer.ui;

import android.view.View;

import app.dialer.state.MainScreenState;

/**
 * Holds no state, so one INSTANCE is shared; a null or already hidden overlay is left unchanged.
 */
public final class HideOverlayListener implements View.OnClickListener {
    public final void onClick(View view) {
        View overlay = MainScreenState.permissionOverlay;
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            MainScreenState.permissionOverlay.setVisibility(View.GONE);
            return;
        }
    }

    public static final HideOverlayListener INSTANCE = new HideOverlayListener();
}
