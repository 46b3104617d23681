package com.google.android.gms.internal.ads;

/**
 * Small shared helper of the app (an R8 outline kept under this name by the callers).
 */
public final class ArcGeometry {

    // x of a point on a circle; angle in degrees
    public static double pointX(double degrees, double radius, double centerX) {
        return Math.cos(Math.toRadians(degrees)) * radius + centerX;
    }
}
