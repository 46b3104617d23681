package app.contacts.actions;

import android.view.MotionEvent;
import android.view.View;

import com.lw.hitechdialer.MainActivity;

public final class TouchFocusListener implements View.OnTouchListener {
    public final MainActivity activity;


    /**
     * Constructs a new touch listener that focuses the search input.
     *
     * @param activity Primary activity instance.
     */
    public TouchFocusListener(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Returning false leaves the touch unconsumed, so the view still runs its normal touch
     * handling.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.searchField.requestFocus();
        return false;
    }
}
