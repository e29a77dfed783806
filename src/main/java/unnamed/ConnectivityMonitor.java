/*
 * Reports whether the device has a connected active network, and queues register and unregister
 * work onto one shared serial executor. The connectivity manager comes from a supplier on each
 * check, so a failed read can be caught and treated as connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Executor;

public final class ConnectivityMonitor implements NetworkMonitor {
    /**
     * Shared by every instance, so register and unregister tasks from all monitors run one after
     * another in the order they were submitted.
     */
    public static final Executor EXECUTOR = AsyncTask.SERIAL_EXECUTOR;
    public final Context context;
    public final LazySupplier listener;
    public final ValueChangeListener callbackFactory;
    public volatile boolean isConnected;
    public volatile boolean isRegistered;
    public final TrackerReceiver checkRunnable = new TrackerReceiver(this, 2);

    public ConnectivityMonitor(Context context, MemoizedSupplier supplier, ConnectivityCallback callbackFactory) {
        // Keeping the application context rather than the one passed in keeps the monitor from
        // holding on to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.listener = supplier;
        this.callbackFactory = callbackFactory;
    }

    public final boolean hasActiveNetwork() {
        NetworkInfo activeNetworkInfo;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.listener.get();
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            Log.isLoggable("ConnectivityMonitor", 5);
            // Assume connected when the connectivity state cannot be read
            return true;
        }
        // A null active network, which getActiveNetworkInfo returns when there is no default
        // network, counts as disconnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public final void register() {
        EXECUTOR.execute(new ConnectivityTask(this, 1));
    }

    @Override
    public final boolean unregister() {
        EXECUTOR.execute(new ConnectivityTask(this, 0));
        // Returns true at once, before the queued task has run.
        return true;
    }

}
