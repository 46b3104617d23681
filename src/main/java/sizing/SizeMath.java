package sizing;

/**
 * Size of the dial pad's smaller SIM call button: the key height less margin * 5 / 2, e.g.
 * margin 27 and key height 200 give 133.
 */
public final class SizeMath {

    public static int compute(int margin, int multiplier, int divisor, int keyHeight) {
        return keyHeight - margin * multiplier / divisor;
    }
}
