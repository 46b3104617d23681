// Stand-in for Google Mobile Ads' AdRequest under the name the wallpaper picker uses; a is its Builder.
package k2;

import com.google.android.gms.ads.AdRequest;

public class f_2 extends AdRequest {
    public f_2(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {
    }
}
