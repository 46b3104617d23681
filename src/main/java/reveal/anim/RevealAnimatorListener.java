package reveal.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Forwards animator start and end to the callback. A cancelled animator still reaches
 * onAnimationEnd, so destroyCircularRevealCache runs then too.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget callback;

    public RevealAnimatorListener(CircularRevealWidget callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.buildCircularRevealCache();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.destroyCircularRevealCache();
    }
}
