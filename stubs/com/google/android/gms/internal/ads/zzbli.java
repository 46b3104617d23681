// Stand-in for an ads SDK internal helper that ads.bridge.AdsBridge wraps. There is no ads
// service here, so no package check succeeds.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.bridge.BridgeCallback;

public final class zzbli {
    public zzbli(Context context, BridgeCallback callback) {
    }

    public boolean zzb(String packageName) {
        return false;
    }
}
