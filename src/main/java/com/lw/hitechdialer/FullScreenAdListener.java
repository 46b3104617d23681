package com.lw.hitechdialer;

import android.util.Log;

import k2.k_2;

/**
 * Both b() and c() set MainActivity's interstitialAd to null, so an ad that has been shown or has
 * failed is not kept.
 */
public final class FullScreenAdListener extends k_2 {
    public final MainActivity owner;
    @Override
    public final void a() {
        Log.d("Checkads", "The ad was dismissed.");
        owner.loadInterstitialAd();
    }

    @Override
    public final void b() {
        Log.d("Checkads", "The ad failed to show.");
        owner.interstitialAd = null;
    }

    @Override
    public final void c() {
        owner.interstitialAd = null;
        Log.d("Checkads", "The ad was shown.");
    }

    public FullScreenAdListener(MainActivity owner) {
        this.owner = owner;
    }
}
