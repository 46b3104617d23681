/*
 * Prepares a floating action button's container view once in the constructor, giving it a circular
 * outline and a Z translation read from resources, and reveals it later through show(). show()
 * relies on AnimationHelper to animate both the container view and the inner ImageButton.
 */
package app.incall.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageButton;

import com.lw.hitechdialer.R;

/**
 * Helper to control visibility animations of the floating action button.
 */
public final class FabAnimator {
    public final View view;
    public final ImageButton button;
    public final Interpolator interpolator;
    public final int buttonWidth;
    public final int marginRight;
    public final int durationMillis;
    public int animationState;

    public FabAnimator(Activity activity, View view, ImageButton button) {
        Resources res = activity.getResources();
        interpolator = AnimationUtils.loadInterpolator(activity,
                android.R.interpolator.fast_out_slow_in);
        buttonWidth = res.getDimensionPixelSize(R.dimen.floating_action_button_width);
        // getDimensionPixelSize rounds to whole pixels and keeps a nonzero size at least 1 pixel,
        // while getDimensionPixelOffset only truncates; the margin uses the latter.
        marginRight = res.getDimensionPixelOffset(R.dimen.floating_action_button_margin_right);
        durationMillis = 250;

        this.view = view;
        this.button = button;

        view.setOutlineProvider(CircleOutlines.OUTLINE_PROVIDER);
        view.setTranslationZ(res.getDimensionPixelSize(R.dimen.floating_action_button_translation_z));
    }

    public final void show() {
        // The view is made visible first, because an animation on a view that stays GONE or
        // INVISIBLE would not appear on screen.
        view.setVisibility(View.VISIBLE);
        View view = this.view;
        PathInterpolator interpolator = AnimationHelper.interpolator;
        {
           AnimationHelper.animateView(view, 0, 1, 266, new ViewRevealAnimator(view),
                   AnimationHelper.interpolator);
           AnimationHelper.animateButton(button, 266, 100);
        }
    }
}
