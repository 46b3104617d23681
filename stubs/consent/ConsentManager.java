// Stand-in for Google Mobile Ads' internal MobileAds singleton (initialize and the request
// configuration under its lock). No ads service exists here: service stays null and
// initialization completes at once.
package consent;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

import callbacks.UpdateListener;

public final class ConsentManager {
    public static final ConsentManager instance = new ConsentManager();

    public final Object lock = new Object();
    public RequestConfiguration requestConfiguration;
    public Object service;

    public static ConsentManager getInstance() {
        return instance;
    }

    public void requestConsent(Context context, UpdateListener listener) {
        if (listener != null) {
            listener.onUpdate();
        }
    }
}
