package app.incall.ui;

import android.view.ViewTreeObserver;

import com.lw.hitechdialer.fixed.CallScreenFragment;

/**
 * Waits for the next layout of the call card once, then updates the host.
 */
public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CallScreenFragment host;

    public OneShotLayoutListener(CallScreenFragment host) {
        this.host = host;
    }

    @Override public void onGlobalLayout() {
        ViewTreeObserver observer = host.callCardView.getViewTreeObserver();
        // A dead observer cannot remove listeners, so nothing is updated.
        if (!observer.isAlive()) return;

        // Removed first so this runs once, even if the update below triggers another layout.
        observer.removeOnGlobalLayoutListener(this);
        host.callCardLayoutState = host.callCardLayoutState;
        host.updateCallCardLayout();
    }
}
