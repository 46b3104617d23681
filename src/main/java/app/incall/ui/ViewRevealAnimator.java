/*
 * Animator listener that makes the held view VISIBLE at the start of the animation, so a hidden
 * view appears only once it animates.
 */
package app.incall.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the view visible when its scale-in starts.
 */
public final class ViewRevealAnimator extends AnimatorListenerAdapter {
    public final View view;

    public ViewRevealAnimator(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
