// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package interstitial;

import adrequest.AdLoadError;

public abstract class FullScreenAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
