package com.lw.hitechdialer;

import android.util.Log;

import k2.k_2;

/**
 * Both b() and c() set MainActivity's loadedAd to null, so an ad that has been shown or has failed
 * is not kept.
 */
public final class FullScreenAdListener extends k_2 {
    public final MainActivity.AdStateListener owner;
    @Override
    public final void a() {
        Log.d("Checkads", "The ad was dismissed.");
        owner.mainActivity.continueAfterAd();
    }

    @Override
    public final void b() {
        Log.d("Checkads", "The ad failed to show.");
        owner.mainActivity.loadedAd = null;
    }

    @Override
    public final void c() {
        owner.mainActivity.loadedAd = null;
        Log.d("Checkads", "The ad was shown.");
    }

    public FullScreenAdListener(MainActivity.AdStateListener owner) {
        this.owner = owner;
    }
}
