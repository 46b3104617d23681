package androidx.activity.result;

/**
 * Small shared helper of the app (an R8 outline kept under this name by the callers).
 */
public final class ArcOffsets {

    // y of a point on a circle; angle in degrees
    public static double pointY(double degrees, double radius, double centerY) {
        return Math.sin(Math.toRadians(degrees)) * radius + centerY;
    }
}
