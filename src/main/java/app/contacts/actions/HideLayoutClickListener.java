package app.contacts.actions;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechdialer.RecentContactDetailsActivity;

import state.AppState;

public final class HideLayoutClickListener implements View.OnClickListener {
    /**
     * Listener type: Close/Hide overlay
     */
    public static final HideLayoutClickListener HIDE_OVERLAY = new HideLayoutClickListener(0);
    /**
     * Listener type: Close/Hide dial pad
     */
    public static final HideLayoutClickListener HIDE_DIAL_PAD = new HideLayoutClickListener(1);

    /**
     * Listener type.
     */
    public final int mode;

    /**
     * Creates a click event listener that hides a layout.
     *
     * @param mode Type of click event listener.
     */
    public HideLayoutClickListener(int mode) {
        this.mode = mode;
    }


    /**
     * Mode 0 hides the overlay. Any other mode, including HIDE_DIAL_PAD, hides the dial pad.
     */
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                RelativeLayout rootLayout = RecentContactDetailsActivity.rootLayout;

                /// Handles closing of the overlay.
                View overlay = AppState.overlayView;
                // A layout is hidden only from VISIBLE. A null or INVISIBLE layout is left
                // untouched, and its children stay attached.
                if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                    AppState.overlayView.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                /// Handles closing of the dial pad.
                View dialPadLayout = AppState.dialogLayout;
                if (dialPadLayout != null && dialPadLayout.getVisibility() == View.VISIBLE) {
                    AppState.dialogLayout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
