package app.contacts.actions;

import android.view.View;

import com.lw.hitechdialer.MainActivity;

import app.dialer.ui2.DialerUtils;
import state.AppState;

/**
 * Click event listener with two modes: insert a contact, or hide the overlay layout.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Listener type: insert a contact with an empty number.
     */
    public static final ClickActionListener OK_ACTION = new ClickActionListener(0);
    /**
     * Listener type: hide the overlay layout.
     */
    public static final ClickActionListener HIDE_ACTION = new ClickActionListener(1);

    /**
     * Type of click event listener.
     */
    public final int mode;

    /**
     * Creates a click event listener.
     *
     * @param mode Type of click event listener.
     */
    public ClickActionListener(int mode) {
        this.mode = mode;
    }


    /**
     * Mode 0 inserts a contact with an empty number through the secondary activity. Every other
     * mode, including the shared HIDE_ACTION, hides the overlay layout.
     */
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                DialerUtils.insertContact(MainActivity.activity, "");
                break;
            }
            default: {
                View overlay = AppState.overlayView;
                // The overlay is hidden only if it is VISIBLE. Its child views stay attached.
                if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                    AppState.overlayView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
