// Stand-in for Google Mobile Ads' InterstitialAd. No network: load() hands back an empty ad on the
// main thread, and show() reports the ad shown and then dismissed through its
// FullScreenContentCallback, as a real ad does once the user closes it.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdLoadRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAd {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdLoadRequest request, FullScreenAdLoadCallback loadCallback) {
        FullScreenAd ad = new FullScreenAd();
        ad.handler.post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
