/*
 * Pre-draw hook that compares the rotation of the d_2 controller's r field with the value cached
 * in its k field. On a change, it stores the new value and calls s() before the frame is drawn.
 */
package ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fabImpl;

    public FabRotationListener(d_2 controller) {
        this.fabImpl = controller;
    }

    @Override
    public final boolean onPreDraw() {
        d_2 controller = fabImpl;
        float rotation = controller.r.getRotation();
        if (controller.k != rotation) {
            controller.k = rotation;
            controller.s();
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
