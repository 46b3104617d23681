// Stand-in for the UMP internal component holder: zza(context) gives the app's one holder, zzb()
// its ConsentInformation (zzl) and zzc() its form loader (zzbq).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {
    public static zzc instance;

    public final Context application;
    public final zzl information = new zzl();
    public final zzbq forms = new zzbq(information);

    public zzc(Context application) {
        this.application = application;
    }

    public static zzc zza(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new zzc(application);
        }
        return instance;
    }

    public zzl zzb() {
        return information;
    }

    public zzbq zzc() {
        return forms;
    }
}
