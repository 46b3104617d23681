// Stand-in for Google Mobile Ads' FullScreenContentCallback under the name the app uses:
// a() = dismissed, b() = failed to show, c() = shown.
package k2;

public abstract class k_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
