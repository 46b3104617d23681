package wallpaper;

import android.view.View;

import app.dialer.ui2.DialerUtils;

/**
 * Attached to the header back button and passes fragment.activity to DialerUtils.popBackStack.
 */
public final class NavigateBackListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    @Override
    public final void onClick(View view) {
        DialerUtils.popBackStack(this.fragment.activity);
    }

    public NavigateBackListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }
}
