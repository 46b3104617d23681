package app.contacts.actions;

import android.view.View;

import com.lw.hitechdialer.MainActivity;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final MainActivity activity;


    /**
     * Constructs a new focus change listener.
     *
     * @param activity Primary activity instance.
     */
    public FocusChangeListener(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Pushes every focus change, gained or lost, into the view model's searchFocused value.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        /// Update search input focus status.
        activity.viewModel.searchFocused.setValue(hasFocus);
    }
}
