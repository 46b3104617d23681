package com.lw.hitechdialer;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A failed show and a shown ad both set MainActivity's interstitialAd to null, so an ad that has
 * been shown or has failed is not kept.
 */
public final class FullScreenAdListener extends FullScreenContentCallback {
    public final MainActivity owner;
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("Checkads", "The ad was dismissed.");
        owner.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Checkads", "The ad failed to show.");
        owner.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        owner.interstitialAd = null;
        Log.d("Checkads", "The ad was shown.");
    }

    public FullScreenAdListener(MainActivity owner) {
        this.owner = owner;
    }
}
