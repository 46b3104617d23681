// Stand-in for Google Mobile Ads' AdRequest under the name MainActivity uses for the interstitial.
package adrequest;

import com.google.android.gms.ads.AdRequest;

public class AdLoadRequest extends AdRequest {
    public AdLoadRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder {
    }
}
