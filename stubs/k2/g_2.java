// Stand-in for Google Mobile Ads' AdSize under the name the wallpaper picker uses; d = anchored.
package k2;

import com.google.android.gms.ads.AdSize;

public class g_2 extends AdSize {
    public boolean d;

    public g_2(int width, int height) {
        super(width, height);
    }
}
