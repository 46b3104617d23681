/*
 * Thread in the given group, named GmsDynamite, that lowers its own priority and then waits on
 * itself in an endless loop, so it stays alive doing nothing until interrupted.
 */
package dynamite;

import android.os.Process;

public final class KeepAliveThread extends Thread {
    @Override
    public final void run() {
        Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }

    public KeepAliveThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }
}
