package reveal.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Forwards animator start and end to the callback. A cancelled animator still reaches
 * onAnimationEnd, so onRevealEnd runs then too.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final callback callback;

    public RevealAnimatorListener(callback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.onRevealStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onRevealEnd();
    }
}
