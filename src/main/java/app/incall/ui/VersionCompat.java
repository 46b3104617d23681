package app.incall.ui;

import android.os.Build;

/**
 * Holds a constant value; its static initializer also inspects the platform
 * codename.
 */
public final class VersionCompat {

    /**
     * Always zero. Nothing in this class reads or changes it.
     */
    public static final int DEFAULT_VALUE = 0;

    static {
        // The result of this check is not used.
        Build.VERSION.CODENAME.startsWith("N");
    }
}
