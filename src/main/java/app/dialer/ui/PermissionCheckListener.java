package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import state.AppState;
import app.dialer.ui2.PreferenceStore;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

public final class PermissionCheckListener implements View.OnClickListener {

    public final Activity activity;
    public final PreferenceStore settings;
    public final Context context;

    public PermissionCheckListener(Activity activity, Context context, PreferenceStore settings) {
        this.activity = activity;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        Context context = this.context;
        PreferenceStore settings = this.settings;
        boolean isDefaultDialer = app.dialer.ui2.DialerUtils.isDefaultDialer(activity);
        // Setup completes only if the app is the default dialer, holds all four permissions and
        // may draw overlays; otherwise only a toast is shown.
        if (isDefaultDialer
                && (ContextCompat.checkSelfPermission(context, "android.permission.READ_CALL_LOG") == 0)
                && (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0)
                && (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") == 0)
                && (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0)
                && (Settings.canDrawOverlays(context))) {
            AppState.simCount = app.dialer.ui2.DialerUtils.loadSimCount(context);
            MainActivity.tabPager.setCurrentItem(1);
            // Page 1 is both shown now and saved as the default page.
            settings.putInt(R.string.pref_default_page_key, 1);
            // 8 is View.GONE.
            AppState.dialogLayout.setVisibility(8);
            View view = AppState.dialogLayout;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                AppState.dialogLayout.setVisibility(View.GONE);
            }
            // The in-memory flag and the stored preference are set together so they stay in step.
            AppState.configDone = true;
            settings.putBoolean(R.string.pref_is_config_done, true);
            settings.putBoolean(R.string.pref_is_ask_permission_dialog_open, false);
            return;
        }

        Toast.makeText(context, "" + context.getResources().getString(R.string.please_give), Toast.LENGTH_SHORT).show();
    }
}
