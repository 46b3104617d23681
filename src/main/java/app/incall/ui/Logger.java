/*
 * Wraps android.util.Log at verbose, debug, info and warn levels. Each long-named method forwards
 * to its short form, so both write the same line under the same tag.
 */
package app.incall.ui;

import android.util.Log;

/**
 * In-call log lines, tagged with the simple class name of the object that writes them.
 */
public final class Logger {

    public static void v(Object tag, String msg) {
        Log.v(tagOf(tag), msg);
    }

    public static void verbose(Object tag, String msg) {
        v(tag, msg);
    }

    public static void debug(Object tag, String msg) {
        Log.d(tagOf(tag), msg);
    }

    public static void log(Object tag, String msg) {
        debug(tag, msg);
    }

    public static void i(Object tag, String msg) {
        Log.i(tagOf(tag), msg);
    }

    public static void info(Object tag, String msg) {
        i(tag, msg);
    }

    public static void w(Object tag, String msg) {
        Log.w(tagOf(tag), msg);
    }

    public static void warn(Object tag, String msg) {
        w(tag, msg);
    }

    public static String tagOf(Object tag) {
        // The tag comes from the object's runtime class: a null object throws
        // NullPointerException, and an anonymous class gives an empty tag.
        return tag.getClass().getSimpleName();
    }
}
