// Stand-in for the UMP internal form loader. zzb loads the consent form: an empty form that, when
// shown, counts as consent given and is dismissed at once. zze shows the privacy options form,
// which is dismissed at once too. Listeners are called on the main thread with no error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbq {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final zzl information;

    public zzbq(zzl information) {
        this.information = information;
    }

    public void zzb(UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener,
            UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener) {
        ConsentForm form = (activity, listener) -> handler.post(() -> {
            information.obtained = true;
            listener.onConsentFormDismissed(null);
        });
        handler.post(() -> successListener.onConsentFormLoadSuccess(form));
    }

    public void zze(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        handler.post(() -> listener.onConsentFormDismissed(null));
    }
}
