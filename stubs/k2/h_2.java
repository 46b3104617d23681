// Stand-in for Google Mobile Ads' AdView under the name the wallpaper picker uses; a() = loadAd.
package k2;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class h_2 extends AdView {
    public h_2(Context context) {
        super(context);
    }

    public void a(f_2 adRequest) {
        loadAd(adRequest);
    }
}
