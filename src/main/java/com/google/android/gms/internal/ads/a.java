package com.google.android.gms.internal.ads;

/**
 * Small shared helpers of the app (R8 outlines kept under this name by the callers).
 */
public final class a {

    // x offset of a point on a circle; angle in degrees
    public static double circleXOffset(double degrees, double radius) {
        return Math.cos(Math.toRadians(degrees)) * radius;
    }

    public static String appendBoth(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
