// Stand-in for the UMP internal form-load listener: shows the loaded form over the activity.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbg implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Activity activity;
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbg(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        form.show(activity, listener);
    }
}
