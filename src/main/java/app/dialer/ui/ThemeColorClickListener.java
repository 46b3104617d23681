/*
 * Click handler that saves the theme color at the stored index of the themes list, sets
 * AppState.settingsRequested, then finishes the activity and starts MainActivity. The new
 * MainActivity therefore starts only after the preference has been written.
 */
package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import state.AppState;
import app.dialer.ui2.PreferenceStore;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

import java.util.List;

public final class ThemeColorClickListener implements View.OnClickListener {
    public final PreferenceStore prefs;
    /**
     * A raw List whose element is cast to String on click. index must be within its bounds, or get
     * throws before anything is saved.
     */
    public final List themes;
    public final int index;
    public final Activity activity;
    public final Context context;


    public ThemeColorClickListener(PreferenceStore prefs, List themes, int index, Activity activity, Context context) {
        this.prefs = prefs;
        this.themes = themes;
        this.index = index;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        PreferenceStore prefs = this.prefs;
        List themes = this.themes;
        int index = this.index;
        Activity activity = this.activity;
        Context context = this.context;
        prefs.putString(R.string.pref_theme_color, (String) themes.get(index));
        // Set before the restart, so it is already true when the new MainActivity starts.
        AppState.settingsRequested = true;
        activity.finish();
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
