package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ui.colorpicker.ColorPickerDialog;
import state.AppState;
import app.dialer.ui2.PreferenceStore;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

public final class ThemeColorListener implements ColorPickerDialog.ColorPickerCallback {
    public ThemeColorListener(PreferenceStore settings, Activity activity, Context context) {
        this.settings = settings;
        this.activity = activity;
        this.context = context;
    }

    public final PreferenceStore settings;
    public final Activity activity;
    public final Context context;

    @Override
    public final void onColorSelected(int i) {
        // Masking drops the alpha byte, e.g. 0xFF336699 gives "#336699", and "336699" is stored
        // without the hash.
        String hexColor = String.format("#%06X", (0xFFFFFF & i));
        settings.putString(R.string.pref_theme_color, hexColor.substring(1));
        // Set before the activity is recreated, so the new MainActivity can read it.
        AppState.settingsRequested = true;
        activity.finish();
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public final void onCancel() {
        // do nothing
    }
}
