package androidx.activity.result;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

/**
 * Small shared helpers of the app (R8 outlines kept under this name by the callers).
 */
public final class a {

    // MainActivity's consent information update failure: the error is only logged
    public static final ConsentInformation.OnConsentInfoUpdateFailureListener LOG_FAILURE =
            error -> Log.w("CONSENT", String.format("%s: %s", error.getErrorCode(), error.getMessage()));

    // y offset of a point on a circle; angle in degrees
    public static double circleYOffset(double degrees, double radius) {
        return Math.sin(Math.toRadians(degrees)) * radius;
    }

    public static float mirrorFromEdge(float value, float numerator, float denominator, float edge) {
        return edge - value * numerator / denominator;
    }

    public static StringBuilder builderOf(String prefix) {
        return new StringBuilder(prefix);
    }
}
