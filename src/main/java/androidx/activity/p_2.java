package androidx.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Small shared helpers of the app (R8 outlines kept under this name by the callers).
 */
public final class p_2 {

    // x of a point on a circle; angle in radians
    public static double circleX(double angle, double radius, double centerX) {
        return Math.cos(angle) * radius + centerX;
    }

    public static float scaleAndAdd(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    // draws a line to (x, y) and returns a + b + offset
    public static float lineToAndSum(Path path, float x, float y, float a, float b, float offset) {
        path.lineTo(x, y);
        return a + b + offset;
    }

    // sets the style of one paint and returns a new paint with the given flags
    public static Paint styleAndNewPaint(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }

    // appends the colour to the alpha prefix and gives the paint that colour
    public static void appendAndApplyColor(StringBuilder prefix, String color, Paint paint) {
        prefix.append(color);
        paint.setColor(Color.parseColor(prefix.toString()));
    }
}
