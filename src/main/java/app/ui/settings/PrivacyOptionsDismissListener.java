package app.ui.settings;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Called when the privacy options form opened from Settings is dismissed; a form error is only
 * logged.
 */
public final class PrivacyOptionsDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public static final PrivacyOptionsDismissListener INSTANCE = new PrivacyOptionsDismissListener();

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("CONSENT", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
    }
}
