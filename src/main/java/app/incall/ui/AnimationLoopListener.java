/*
 * Keeps an animation running on an ArcGaugeView by starting it again on the same view each time it
 * ends; start and repeat events are ignored.
 */
package app.incall.ui;

import android.view.animation.Animation;

import app.widget.ArcGaugeView;

/**
 * Helper to loop an animation.
 */
public final class AnimationLoopListener implements Animation.AnimationListener {
    public final ArcGaugeView view;

    public AnimationLoopListener(ArcGaugeView view) {
        this.view = view;
    }

    @Override public void onAnimationRepeat(Animation proggressAnimation) {
        // Do nothing.
    }

    @Override public void onAnimationStart(Animation proggressAnimation) {
        // Do nothing.
    }

    /**
     * Restarts the very Animation instance that just finished, so no separate copy has to be
     * stored.
     */
    @Override public void onAnimationEnd(Animation proggressAnimation) {
        view.startAnimation(proggressAnimation);
    }
}
