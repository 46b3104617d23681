/*
 * Evaluator that interpolates linearly between two Float values and returns 0 for any result below
 * 0.1.
 */
package ui.fab;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override
    public final Object evaluate(float v, Object startValue, Object endValue) {
        float f = (float) floatEvaluator.evaluate(v, (Float) startValue, (Float) endValue);
        // For example, going from 1 to 0 at fraction 0.95 gives 0.05, which is returned as 0.
        // Negative results also come back as 0.
        return (f < 0.1f) ? 0f : f;
    }
}
