package app.contacts.actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.lw.hitechdialer.MainActivity;

/**
 * Event handler of the search input field. Passes the entered text to the view model.
 */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * Primary activity reference.
     */
    public final MainActivity activity;


    /**
     * Constructs a new listener for text field input events.
     *
     * @param activity Primary activity instance.
     */
    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void beforeTextChanged(CharSequence input, int start, int before, int count) {
        // No updates should be performed before text is changed.
    }

    /**
     * Publishes the whole current text, not just the changed range, on every edit, including
     * deletions down to an empty string.
     */
    @Override
    public final void onTextChanged(CharSequence input, int start, int before, int count) {
        /// Publish the current query.
        activity.viewModel.searchQuery.setValue(String.valueOf(input));
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // No updates should be performed after text is changed.
    }
}
