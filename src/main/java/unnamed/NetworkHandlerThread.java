/*
 * HandlerThread that starts itself in the constructor and keeps a Handler bound to its looper.
 * When the config is enabled, resetIdleTimer zeroes the idle count, clears every pending callback
 * and message, and posts a new task to run 5 seconds later.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class NetworkHandlerThread extends HandlerThread {
    public int idleCount;
    public final ThreadConfig config;
    public final Handler handler;
    public final int priority;

    public NetworkHandlerThread(ThreadConfig threadConfig, int i) {
        super("OSH_NetworkHandlerThread_" + threadConfig.name);
        this.config = threadConfig;
        this.priority = i;
        // getLooper returns null until the thread has started, so start has to come before the
        // Handler is built.
        this.start();
        this.handler = new Handler(getLooper());
    }

    public final void resetIdleTimer() {
        if (!config.enabled) {
            return;
        }
        // Locking on the handler keeps the clear and repost from interleaving with another reset.
        synchronized (handler) {
            this.idleCount = 0;
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.priority == 0 ? new IndexedRunnable(this, 8) : null, 5000L);
        }
    }
}
