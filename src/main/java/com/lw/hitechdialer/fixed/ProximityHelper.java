/*
 * Wraps a proximity screen-off wake lock that exists only where the device supports that level.
 * setEnabled acquires or releases it so that it is held at most once.
 */
package com.lw.hitechdialer.fixed;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds the proximity wake lock that turns the screen off while the phone is at the ear.
 */
public final class ProximityHelper {
    public final PowerManager.WakeLock wakeLock;

    public ProximityHelper(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The lock is null when the level is unsupported, and setEnabled then does nothing.
        wakeLock = powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)
                ? powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "hitechdialer:proximity")
                : null;
    }

    public final void setEnabled(boolean enabled) {
        if (wakeLock == null) {
            return;
        }
        // The isHeld checks keep acquire and release paired. Wake locks are reference-counted by
        // default, so a second acquire would need a second release.
        if (enabled && !wakeLock.isHeld()) {
            wakeLock.acquire();
        } else if (!enabled && wakeLock.isHeld()) {
            // With this flag the screen stays off until the object near the sensor moves away.
            wakeLock.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY);
        }
    }
}
