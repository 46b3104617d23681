// Stand-in for the ads SDK's adaptive banner size helper: zzc gives an anchored banner of the
// given width (dp) and the default height; there is no ad service to measure against.
package com.google.android.gms.internal.ads;

import android.content.Context;

import k2.g_2;

public final class zzcbg {
    public static g_2 zzc(Context context, int width, int defaultHeight, int orientation) {
        return new g_2(width, defaultHeight);
    }
}
