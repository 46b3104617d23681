package app.incall.ui;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Scale and fade animations for the in-call buttons.
 */
public final class AnimationHelper {
    public static final PathInterpolator interpolator = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);

    /**
     * Scales the view from {@code from} to {@code to}.
     */
    public static void animateView(View view, int from, int to, int durationMillis, Animator.AnimatorListener listener, Interpolator interpolator) {
        view.setScaleX(from);
        view.setScaleY(from);
        view.animate().cancel();
        view.animate().setInterpolator(interpolator).scaleX(to).scaleY(to).setDuration(durationMillis).setListener(listener).withLayer().start();
    }

    /**
     * Fades the view in after the delay. The fade starts on the next frame, so a listener set on
     * {@code view.animate()} right after this call still sees it start.
     */
    public static void animateButton(View view, int durationMillis, int delayMillis) {
        view.setAlpha(0);
        view.animate().cancel();
        view.animate().alpha(1).setDuration(durationMillis).setStartDelay(delayMillis).withLayer();
    }
}
