package b1;

/**
 * Small shared helper of the app (an R8 outline kept under this name by the callers).
 */
public final class PathHelper {

    // mirrors value * numerator / denominator from the far edge
    public static int mirrorFromEdge(int value, int numerator, int denominator, int edge) {
        return edge - value * numerator / denominator;
    }
}
