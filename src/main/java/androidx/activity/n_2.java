package androidx.activity;

import android.graphics.Path;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Small shared helpers of the app (R8 outlines kept under this name by the callers).
 */
public final class n_2 {

    // the object wrapper a dynamite loader call answered with; the reply parcel is recycled
    public static IObjectWrapper readWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    public static float scaleAndAdd(float value, float numerator, float denominator, float offset) {
        return value * numerator / denominator + offset;
    }

    // draws a line to x at height / divisor below centerY
    public static void lineToBelowCenter(float height, float divisor, float centerY, Path path, float x) {
        path.lineTo(x, height / divisor + centerY);
    }
}
