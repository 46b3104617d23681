package app.incall.ui;

import android.os.Handler;
import android.os.SystemClock;

/**
 * TickHandler used to handle controlled deliver of 'ticks'.
 * <p>
 * It is just a basic {@link Handler} that keeps track of a {@link Runnable}
 * that will be posted to itself and called when approached the next 'tick'
 * time span.
 * </p>
 */
public final class TickHandler extends Handler {
    public Ticker ticker;
    public long periodMillis;
    public long nextTimeMillis;
    public boolean running;
    public Runnable callback;

    public TickHandler(Runnable callback) {
        this.periodMillis = 0L;
        this.nextTimeMillis = 0L;
        this.running = false;
        this.callback = callback;
        this.ticker = new Ticker();
    }

    public final void stop() {
        removeCallbacks(ticker);
        running = false;
    }

    public final void tick() {
        if (!running) return;

        long current = SystemClock.uptimeMillis();
        // Skips ticks missed while delayed and stays on the period grid. Next 1000, period 100,
        // now 1250 gives 1300. periodMillis must be positive for this loop to end.
        long time = nextTimeMillis + periodMillis;
        while (current >= time) {
            time += periodMillis;
        }

        // Posted before the callback runs, so the callback can still cancel it with stop.
        postAtTime(ticker, time);
        nextTimeMillis = time;

        callback.run();
    }

    public final class Ticker implements Runnable {
        @Override public void run() {
            tick();
        }
    }
}
