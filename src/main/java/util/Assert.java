/*
 * Throws an IllegalStateException with no message when the condition is false.
 */
package util;

public final class Assert {

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
