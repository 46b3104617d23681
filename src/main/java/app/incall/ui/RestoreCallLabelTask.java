/*
 * Runnable that logs the fragment's current call state label, applies it again through
 * setCallStateLabel, and then marks the restore as no longer pending.
 */
package app.incall.ui;

import com.lw.hitechdialer.fixed.CallScreenFragment;

/**
 * Helper to restore the call label.
 */
public final class RestoreCallLabelTask implements Runnable {
    public final CallScreenFragment host;

    public RestoreCallLabelTask(CallScreenFragment host) {
        this.host = host;
    }

    @Override public void run() {
        Logger.v(this, "restoringCallStateLabel : label = " + host.callStateLabel);
        host.setCallStateLabel(host.callStateLabel);
        // The flag is cleared only after the label has been applied.
        host.callStateLabelRestorePending = false;
    }
}
