package app.contacts.actions;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

import app.dialer.ui2.PreferenceStore;

/**
 * Listener handling the result of the consent form.
 */
public final class ConsentListener implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Primary activity reference.
     */
    public final MainActivity activity;


    /**
     * Constructs a listener for the consent form result.
     *
     * @param activity Primary activity instance.
     */
    public ConsentListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onConsentFormDismissed(FormError error) {
        // A form error is only logged. The ads check and the privacy flag below still run.
        if (error != null) {
            Log.w("CONSENT", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }

        /// Initialize ads modules when ads may be requested.
        if (activity.consentInformation.canRequestAds()) {
            activity.initializeAds();
        }

        /// Allow showing the privacy settings entry when the SDK requires privacy options.
        boolean canShowPrivacySettings = false;
        // The flag is written only when status is REQUIRED. Any other status leaves the stored
        // preference unchanged and never resets it to false.
        if (activity.consentInformation != null) {
            ConsentInformation.PrivacyOptionsRequirementStatus status = activity.consentInformation.getPrivacyOptionsRequirementStatus();
            canShowPrivacySettings = status == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        }
        if (canShowPrivacySettings) {
            PreferenceStore.requireInstance()
                    .putBoolean(R.string.pref_key__can_show_privacy_setting, true);
        }
    }
}
