// Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not in this build): carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
