package reveal.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorFactory {

    /**
     * {@link Animator} containing a {@link ObjectAnimator}
     * to animate the {@link CircularRevealWidget.RevealInfo} and a {@link Animator}
     * to animate the rest of the circular reveal created with
     * {@link ViewAnimationUtils#createCircularReveal(View, int, int, float, float)}.
     *
     * @param target the {@link CircularRevealWidget} that is being revealed
     * @param x the center coordinate of the animated touch origin
     * @param y the center coordinate of the animated touch origin
     * @param endRadius the radius of the final reveal
     * @return the animator used to create the reveal animation
     */
    public static Animator createRevealAnimator(final CircularRevealWidget target,
                                                                  float x,
                                                                  float y,
                                                                  float endRadius) {
        // ObjectAnimator to animate the targets reveal info.
        final ObjectAnimator revealAnimator = ObjectAnimator.ofObject(target, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(x, y, endRadius));
        // Get the initial reveal radius and animate it as well.
        final CircularRevealWidget.RevealInfo initialRevealInfo = target.getRevealInfo();
        // The start radius of the circular reveal comes from the target's current RevealInfo, so
        // it must be set before this call.
        if (initialRevealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // Use the standard circular reveal and an animator set to pair the two animations together.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) target, (int) x, (int) y,
                initialRevealInfo.radius, endRadius);
        // Both animators start together, so the RevealInfo animation and the clipping circle run
        // side by side. No duration is set here, so each keeps its own.
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(revealAnimator, circularReveal);

        return animator;
    }
}
