package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ui.colorpicker.ColorPickerDialog;
import state.AppState;
import app.dialer.ui2.PreferenceStore;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

public final class FontColorPickerListener implements ColorPickerDialog.ColorPickerCallback {

    public FontColorPickerListener(PreferenceStore settings, Activity activity, Context context) {
        this.settings = settings;
        this.activity = activity;
        this.context = context;
    }

    public final PreferenceStore settings;
    public final Activity activity;
    public final Context context;

    @Override
    public final void onColorSelected(int id) {
        // Masking drops the alpha byte, e.g. 0x80FF0000 becomes "#FF0000", and "FF0000" is stored
        // without the hash.
        String hexColor = String.format("#%06X", (0xFFFFFF & id));
        settings.putString(R.string.pref_font_color, hexColor.substring(1));
        // Set before the activity is recreated, so the new MainActivity can read it.
        AppState.settingsReopened = true;
        activity.finish();
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public final void onCancel() {
        // do nothing
    }
}
