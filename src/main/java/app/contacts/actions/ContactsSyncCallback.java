/*
 * Acts at once as an androidx Observer, a SwipeRefreshLayout refresh listener and a UMP
 * consent-info listener, sharing only the owner reference. Observed strings restart the contacts
 * loader with that string as its arguments. A refresh reloads the call log when READ_CALL_LOG is
 * held. A consent update either proceeds directly or loads a consent form first.
 */
package app.contacts.actions;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.loader.app.LoaderManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialer.ui2.DialerUtils;

import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.lw.hitechdialer.MainActivity;

import contacts.ui.CallLogFragment;
import contacts.ui.ContactsFragment;

import java.util.Objects;

/**
 * owner's type depends on the callback: ContactsFragment for onChanged, CallLogFragment for
 * onRefresh, MainActivity for consent updates; a mismatch throws ClassCastException.
 */
public final class ContactsSyncCallback
        implements
        ConsentInformation.OnConsentInfoUpdateSuccessListener,
        Observer,
        SwipeRefreshLayout.OnRefreshListener {

    public final Object owner;

    public ContactsSyncCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object phoneNumber) {
        ContactsFragment frag = (ContactsFragment) this.owner;
        String number = (String) phoneNumber;
        int defaultValue = ContactsFragment.DEFAULT_MODE;
        // Throws before LoaderManager is asked for a null owner.
        Objects.requireNonNull(frag);

        // Id 1 is run again only when LoaderManager.getInstance(frag).getLoader(1) is non-null; the
        // number goes under both bundle keys.
        boolean loaderExists = LoaderManager.getInstance(frag).getLoader(1) != null;
        if (loaderExists) {
            Bundle bundle = new Bundle();
            bundle.putString("phone_number", number);
            bundle.putString("contact_name", number);

            LoaderManager.getInstance(frag).restartLoader(1, bundle, frag);
        }
    }

    @Override
    public final void onRefresh() {
        CallLogFragment fragment = (CallLogFragment) this.owner;

        // checkSelfPermission returns 0, PERMISSION_GRANTED, when READ_CALL_LOG is held.
        boolean granted =
                ContextCompat.checkSelfPermission(
                        fragment.context,
                        "android.permission.READ_CALL_LOG") == 0;

        if (granted) {
            // Loader 32 is restarted with no arguments and loadCallLogs runs as well; the early
            // return skips the permission request.
            LoaderManager.getInstance(fragment).restartLoader(32, null, fragment);
            fragment.loadCallLogs();
            return;
        }

        // Without permission, the spinner started by the swipe is stopped first so it does not
        // keep showing while the permission request is pending.
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }
        DialerUtils.requestPermission(
                CallLogFragment.DEFAULT_ACTIVITY,
                "android.permission.READ_CALL_LOG");
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity owner = (MainActivity) this.owner;
        MainActivity activity = MainActivity.instance;

        Objects.requireNonNull(owner);
        ConsentListener listener = new ConsentListener(owner);
        ConsentForm.OnConsentFormDismissedListener dismissedListener = listener;
        // When consent already allows ads, the dismissal listener is called directly with a null
        // error. Otherwise a consent form is loaded and its dismissal is routed to the same
        // listener.
        if (zzc.zza(owner).zzb().canRequestAds()) {
            listener.onConsentFormDismissed(null);
        } else {
            zzbq consentForms = zzc.zza(owner).zzc();
            zzct.zza();
            consentForms.zzb(new zzbg(owner, listener), dismissedListener::onConsentFormDismissed);
        }
    }
}
