/*
 * Loops an Animation on a RelativeLayout by starting the same Animation on the layout again
 * whenever it ends; start and repeat events are ignored.
 */
package app.incall.ui;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

public final class LayoutLoopListener implements Animation.AnimationListener {
    public final RelativeLayout layout;

    public LayoutLoopListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override public void onAnimationRepeat(Animation animation) {
        // Do nothing.
    }

    @Override public void onAnimationStart(Animation animation) {
        // Do nothing.
    }

    @Override public void onAnimationEnd(Animation animation) {
        layout.startAnimation(animation);
    }
}
