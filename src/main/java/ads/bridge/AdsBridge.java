/*
 * Wraps a zzbli built from the given context and callback, and forwards each package-name check to
 * its zzb method.
 */
package ads.bridge;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbli;

public final class AdsBridge {
    public final zzbli bridge;

    public AdsBridge(Context context, BridgeCallback callback) {
        bridge = new zzbli(context, callback);
    }

    public final boolean check(final String packageName) {
        return bridge.zzb(packageName);
    }
}
