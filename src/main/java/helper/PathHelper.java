package helper;

import android.graphics.Path;

/**
 * Small shared helper of the app (an R8 outline kept under this name by the callers).
 */
public final class PathHelper {

    // draws a line to x at y - step - unit
    public static void lineToOffset(float y, float step, float unit, Path path, float x) {
        path.lineTo(x, y - step - unit);
    }
}
