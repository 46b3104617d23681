/*
 * Click handler that stores the setup arguments when it is built and uses them on click to swap
 * the shared dialog layout's content for a setup screen. On click it clears the terms-dialog-open
 * flag, empties AppState.dialogLayout, adds the new setup screen and makes the layout visible. It
 * then moves MainActivity's pager to position 3 and marks configuration as not done.
 */
package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.dialer.ui2.PreferenceStore;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

import state.AppState;

public final class ConfigDoneClickListener implements View.OnClickListener {
    public final PreferenceStore prefs;
    public final Context context;
    public final Activity activity;
    public final int width;
    public final int tabIndex;
    public final String number;

    public ConfigDoneClickListener(PreferenceStore prefs, Context context, Activity activity, int width, int tabIndex, String number) {
        this.prefs = prefs;
        this.context = context;
        this.activity = activity;
        this.width = width;
        this.tabIndex = tabIndex;
        this.number = number;
    }

    @Override
    public final void onClick(View view) {
        PreferenceStore prefs = this.prefs;
        Context context = this.context;
        Activity activity = this.activity;
        int width = this.width;
        int tabIndex = this.tabIndex;
        String number = this.number;
        prefs.putBoolean(R.string.pref_is_term_condition_dialog_open, false);
        // Clearing the old children first leaves the setup screen as the only view in the shared
        // layout.
        AppState.dialogLayout.removeAllViews();
        AppState.dialogLayout.addView(SetupLayouts.createSetupScreen(context, activity, width, tabIndex, number, prefs));
        AppState.dialogLayout.setVisibility(View.VISIBLE);
        // Pager position 3 is fixed here. The stored tabIndex is passed only to the setup screen.
        MainActivity.tabPager.setCurrentItem(3);
        prefs.putBoolean(R.string.pref_is_config_done, false);
    }
}
