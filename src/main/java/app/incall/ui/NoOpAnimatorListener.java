package app.incall.ui;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener that executes nothing.
 */
public final class NoOpAnimatorListener extends AnimatorListenerAdapter {
    /* Do nothing. */
}
