// Stand-in for Google Mobile Ads' FullScreenContentCallback: a full-screen ad reports shown,
// dismissed or failed to show.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
