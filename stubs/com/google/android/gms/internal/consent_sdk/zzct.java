// Stand-in for the UMP internal main-thread check.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzct {
    public static void zza() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread.");
        }
    }
}
