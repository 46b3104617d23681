/*
 * Click handler for the apply button. If the fragment's saved number already equals the shown
 * wallpaper number, it clears the overlay and shows an already-applied message there. Otherwise it
 * starts ApplyWallpaperTask, which saves the number and shows its own progress and result dialogs.
 */
package wallpaper;

import android.content.Context;
import android.view.View;

import com.lw.hitechdialer.R;

public final class ApplyClickListener implements View.OnClickListener {
    public final Context context;
    public final WallpaperFragment fragment;

    @Override
    public final void onClick(View view) {
        WallpaperFragment wallpaperFragment = this.fragment;
        if (wallpaperFragment.appliedNumber == wallpaperFragment.wallpaperNumber) {
            wallpaperFragment.overlay.removeAllViews();
            this.fragment.overlay.setVisibility(0);
            WallpaperFragment currentFragment = this.fragment;
            currentFragment.overlay.addView(WallpaperFragment.buildMessageLayout(currentFragment, this.context.getResources().getString(R.string.already_applied_wall)));
            return;
        }
        // A new task is created on every click, because an AsyncTask instance can be executed only
        // once.
        this.fragment.new ApplyWallpaperTask().execute(new Void[0]);
    }

    public ApplyClickListener(WallpaperFragment wallpaperFragment, Context context) {
        this.fragment = wallpaperFragment;
        this.context = context;
    }
}
