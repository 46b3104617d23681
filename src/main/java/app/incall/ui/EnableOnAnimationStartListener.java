/*
 * Enables the fragment's action button as soon as an Animator starts rather than when it ends, so
 * the button is usable while the animation is still playing.
 */
package app.incall.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lw.hitechdialer.fixed.CallScreenFragment;

/**
 * Enables the host's action button when the animation starts.
 */
public final class EnableOnAnimationStartListener extends AnimatorListenerAdapter {
    public final CallScreenFragment host;

    public EnableOnAnimationStartListener(CallScreenFragment host) {
        this.host = host;
    }

    @Override public void onAnimationStart(Animator animation) {
        host.actionButton.setEnabled(true);
    }
}
