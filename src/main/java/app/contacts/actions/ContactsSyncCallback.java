package app.contacts.actions;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialer.ui2.DialerUtils;

import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.lw.hitechdialer.MainActivity;

import contacts.ui.CallLogFragment;
import contacts.ui.ContactsFragment;

import java.util.Objects;

/**
 * owner's type depends on the callback: ContactsFragment for b, CallLogFragment for a,
 * MainActivity for consent updates; a mismatch throws ClassCastException.
 */
public final class ContactsSyncCallback
        implements
        b5.c_2.b_2,
        androidx.lifecycle.s_2,
        SwipeRefreshLayout.h_2 {

    public final Object owner;

    public ContactsSyncCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void b(Object phoneNumber) {
        ContactsFragment frag = (ContactsFragment) this.owner;
        String number = (String) phoneNumber;
        int defaultValue = ContactsFragment.DEFAULT_VALUE;
        Objects.requireNonNull(frag);

        // Id 1 is run again only when y0.a.b(frag).c(1) is non-null; the number goes under both
        // bundle keys.
        boolean loaderExists = y0.a.b(frag).c(1) != null;
        if (loaderExists) {
            Bundle bundle = new Bundle();
            bundle.putString("phone_number", number);
            bundle.putString("contact_name", number);

            y0.a.b(frag).e(1, bundle, frag);
        }
    }

    @Override
    public final void a() {
        CallLogFragment fragment = (CallLogFragment) this.owner;

        boolean granted =
                c0.b_2.a(
                        fragment.context,
                        "android.permission.READ_CALL_LOG") == 0;

        if (granted) {
            y0.a.b(fragment).e(32, null, fragment);
            fragment.loadCallLogs();
            return;
        }

        // Without permission the refresh spinner is stopped before asking, so it does not keep
        // spinning.
        if (fragment.refreshLayout.f) {
            fragment.refreshLayout.setRefreshing(false);
        }
        DialerUtils.requestPermission(
                CallLogFragment.DEFAULT_ACTIVITY,
                "android.permission.READ_CALL_LOG");
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity owner = (MainActivity) this.owner;
        MainActivity activity = MainActivity.primaryActivity;

        Objects.requireNonNull(owner);
        ConsentListener listener = new ConsentListener(owner);
        b5.b_2.a dismissedListener = listener;
        // If ads can already be requested, the listener runs at once with null; otherwise the
        // consent form is loaded first.
        if (zzc.zza(owner).zzb().canRequestAds()) {
            listener.a(null);
        } else {
            zzbq consentForms = zzc.zza(owner).zzc();
            zzct.zza();
            consentForms.zzb(new zzbg(owner, listener), dismissedListener::a);
        }
    }
}
