// Stand-in for MobileAds.initialize under the name MainActivity uses: the same singleton as
// consent.ConsentManager.
package adsinit;

import android.content.Context;

import callbacks.UpdateListener;
import consent.ConsentManager;

public final class AdsInitializer {
    public static final AdsInitializer instance = new AdsInitializer();

    public static AdsInitializer getInstance() {
        return instance;
    }

    public void initialize(Context context, UpdateListener listener) {
        ConsentManager.getInstance().requestConsent(context, listener);
    }
}
