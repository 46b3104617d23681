package app.dialer.ui;

import android.view.View;

import state.AppState;

/**
 * Holds no state, so one INSTANCE is shared; a null or already hidden overlay is left unchanged.
 */
public final class HideOverlayListener implements View.OnClickListener {
    public final void onClick(View view) {
        View overlay = AppState.dialogLayout;
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            AppState.dialogLayout.setVisibility(View.GONE);
            return;
        }
    }

    public static final HideOverlayListener INSTANCE = new HideOverlayListener();
}
