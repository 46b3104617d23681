/*
 * Gives shared access to main-thread work. A lazily created singleton owns a HandlerHolder, and
 * the static executor forwards each command to that holder's executor. postToMain builds the
 * holder's handler on the main Looper on first use, then posts to it.
 */
package app.threading2;

import android.os.Looper;

import androidx.activity.result.c_2;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class MainThreadDispatcher extends c_2 {
    public static volatile MainThreadDispatcher instance;
    public static final MainExecutor          mainExecutor = new MainExecutor();
    public HandlerHolder primaryHelper;
    public HandlerHolder helper;

    public MainThreadDispatcher() {
        this.helper = this.primaryHelper = new HandlerHolder();
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * check inside stops two racing threads from both constructing an instance.
     */
    public static MainThreadDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadDispatcher.class) {
            if (instance == null) {
                instance = new MainThreadDispatcher();
            }
        }
        return instance;
    }

    public static final class MainExecutor implements Executor {
        private MainExecutor() {
        }

        @Override
        public final void execute(Runnable command) {
            MainThreadDispatcher dispatcher = getInstance();
            dispatcher.helper.executor.execute(command);
        }
    }

    public final boolean isMainThread() {
        Objects.requireNonNull(this.helper);
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMain(Runnable r) {
        HandlerHolder holder = this.helper;

        // 双重检查锁定，延迟创建主线程 Handler
        if (holder.handler == null) {
            // Checked again under the holder's lock so concurrent first posts create just one
            // handler.
            synchronized (holder.lock) {
                if (holder.handler == null) {
                    holder.handler = HandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }

        holder.handler.post(r);
    }
}
