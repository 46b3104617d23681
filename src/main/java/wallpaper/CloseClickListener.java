/*
 * Click handler that passes WallpaperFragment2's mainActivity to DialerUtils.popBackStack.
 */
package wallpaper;

import android.view.View;

import app.dialer.ui2.DialerUtils;

public final class CloseClickListener implements View.OnClickListener {
    public final WallpaperFragment2 fragment;

    @Override
    public final void onClick(View view) {
        DialerUtils.popBackStack(this.fragment.mainActivity);
    }

    public CloseClickListener(WallpaperFragment2 wallpaperFragment2) {
        this.fragment = wallpaperFragment2;
    }
}
