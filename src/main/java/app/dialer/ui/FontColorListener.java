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

public final class FontColorListener implements View.OnClickListener {
    public FontColorListener(PreferenceStore settings, List fonts, int index, Activity activity, Context context) {
        this.settings = settings;
        this.fonts = fonts;
        this.index = index;
        this.activity = activity;
        this.context = context;
    }

    public final PreferenceStore settings;
    public final List fonts;
    public final int index;
    public final Activity activity;
    public final Context context;

    @Override
    public final void onClick(View v) {
        // index must be within fonts and the item a String; it is stored as the font colour as
        // given.
        settings.putString(R.string.pref_font_color, (String) fonts.get(index));
        // Set before the activity is recreated, so the new MainActivity can read it.
        AppState.settingsReopened = true;
        activity.finish();
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
