package androidx.fragment.app;

import android.graphics.Path;

import androidx.lifecycle.Observer;

import java.util.Random;

/**
 * Small shared helpers of the app (R8 outlines kept under this name by the callers).
 */
public final class m0_2 {

    /**
     * Observer with nothing to do on a change; observing keeps the live value active.
     */
    public static final Observer<Object> IGNORE = value -> {
    };

    // y of a point on a circle; angle in radians
    public static double circleY(double angle, double radius, double centerY) {
        return Math.sin(angle) * radius + centerY;
    }

    // draws a line to (x, y) and returns a - b + offset
    public static float lineToAndDifference(Path path, float x, float y, float a, float b, float offset) {
        path.lineTo(x, y);
        return a - b + offset;
    }

    // colour string from an alpha prefix and a colour
    public static String withAlpha(String prefix, String color) {
        return prefix + color;
    }

    // appends one random digit below bound and returns the text
    public static String appendRandomDigit(Random random, int bound, StringBuilder sb) {
        sb.append(random.nextInt(bound));
        return sb.toString();
    }
}
