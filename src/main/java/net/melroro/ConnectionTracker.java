/*
 * Process-wide singleton that binds and unbinds Android services and records which
 * ServiceConnection objects it bound. bind refuses a target package that is in the stopped state.
 * It records connections that are not zzs in a concurrent map and drops the record again if
 * binding throws or returns false. unbind unbinds a recorded connection through its stored entry
 * and removes the entry. It unbinds any other connection directly, ignoring the errors that
 * unbindService can raise.
 */
package net.melroro;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzs;
import com.google.android.gms.common.wrappers.Wrappers;

public final class ConnectionTracker {

    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;

    /**
     * Double-checked locking: the volatile field and the second null check under the lock mean
     * only one tracker is created even when threads race.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    /**
     * Maps each recorded connection to itself. putIfAbsent keeps whichever object was recorded
     * first.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    public static final boolean bindCompat(
            Context context, Intent service, ServiceConnection conn, int flags, Executor executor) {
        // The executor overload of bindService exists only from API 29. With a null executor, the
        // older overload is used.
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return context.bindService(service, flags, executor, conn);
        } else {
            return context.bindService(service, conn, flags);
        }
    }

    public final void unbind(Context context, ServiceConnection connection) {
        // zzs connections and connections that were never recorded are unbound directly, without
        // touching the map.
        if ((connection instanceof zzs)
                || !bindings.containsKey(connection)) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                // ignore
            }
            return;
        }
        try {
            ServiceConnection connection2 =
                    (ServiceConnection) bindings.get(connection);
            try {
                context.unbindService(connection2);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                // ignore
            }
        } finally {
            // The finally block removes the record even if the lookup or the unbind throws.
            bindings.remove(connection);
        }
    }

    public final boolean bind(Context context, String caller, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        ComponentName componentName = intent.getComponent();
        // An intent without an explicit component skips the stopped-package check. A package that
        // cannot be found also goes on to the bind.
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000: ApplicationInfo.FLAG_STOPPED
                if (((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags) & 0x200000) != 0) {
                    // The refusal happens before any map entry is made, so there is nothing to
                    // undo.
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Ignore.
            }
        }

        if (!(conn instanceof zzs)) {
            ServiceConnection trackedConnection = (ServiceConnection) bindings.putIfAbsent(conn, conn);
            // The map stores each key as its own value, so this warning fires only when an equal
            // but distinct connection was already recorded. That earlier record is kept.
            if (trackedConnection != null && conn != trackedConnection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", conn, caller, intent.getAction()));
            }

            boolean bound;
            try {
                bound = bindCompat(context, intent, conn, flags, executor);
            } catch (Throwable e) {
                // remove(conn, conn) deletes the entry only when its stored value equals conn. The
                // exception is then rethrown to the caller.
                bindings.remove(conn, conn);
                throw e;
            }
            if (!bound) {
                // A bind that returns false also leaves no record behind, so a later unbind takes
                // the direct path.
                bindings.remove(conn, conn);
                return false;
            }
            return bound;
        } else {
            // zzs connections are bound without a record, which matches the direct path unbind
            // takes for them.
            return bindCompat(context, intent, conn, flags, executor);
        }
    }
}
