/*
 * Shares one outline provider that fits an oval to the view's current width and height, so the
 * shadow follows the view's size.
 */
package app.incall.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline that makes a view's shadow a circle.
 */
public final class CircleOutlines {
    public static final ViewOutlineProvider OUTLINE_PROVIDER = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    };
}
