/*
 * Starts a fixed Animation on a RelativeLayout each time an animation reporting to this listener
 * ends. Unlike LayoutLoopListener, it ignores the animation that ended and always starts the one
 * given to the constructor, so it can chain one animation into another.
 */
package app.incall.ui;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Animation listener that restarts the specified animation when finished.
 */
public final class RestartAnimationListener implements Animation.AnimationListener {
    public final Animation animation;
    public final RelativeLayout layout;

    public RestartAnimationListener(RelativeLayout layout, Animation animation) {
        this.layout = layout;
        this.animation = animation;
    }

    @Override public void onAnimationRepeat(Animation animation) {
        // Do nothing.
    }

    @Override public void onAnimationStart(Animation animation) {
        // Do nothing.
    }

    @Override public void onAnimationEnd(Animation animation) {
        layout.startAnimation(this.animation);
    }
}
