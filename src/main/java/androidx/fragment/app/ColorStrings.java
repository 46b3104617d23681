package androidx.fragment.app;

/**
 * Small shared helper of the app (an R8 outline kept under this name by the callers).
 */
public final class ColorStrings {

    // colour string from an alpha prefix and a colour
    public static String withAlpha(String prefix, String color) {
        return prefix + color;
    }
}
