/*
 * OK-button handler for the dialogs built by WallpaperFragment.buildMessageLayout. It empties and
 * hides the overlay, sets both system bars back to black, pops the whole fragment back stack and
 * then recreates the host activity.
 */
package wallpaper;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import app.dialer.ui2.DialerUtils;

public final class ResetClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(this.fragment);
        ViewGroup viewGroup = this.fragment.overlay;
        // The overlay is null until onCreateView has run. In that case only the back-stack step and recreate
        // happen.
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            this.fragment.overlay.setVisibility(8);
            DialerUtils.setSystemBarColors(this.fragment.host, "000000", "000000");
        }
        FragmentManager manager = this.fragment.activity.getSupportFragmentManager();
        // Popping after the state is saved would throw, so the pop is skipped in that case while
        // recreate still runs.
        if (manager != null && !manager.isStateSaved()) {
            // A null name with the inclusive flag pops every entry on the back stack.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        this.fragment.host.recreate();
    }

    public ResetClickListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }
}
