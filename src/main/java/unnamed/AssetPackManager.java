/*
 * Tracks whether the asset pack service is active through a shared state holder. Only on a switch
 * from inactive to active does it submit a DispatchRunnable to the executor that the executor
 * provider returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackManager {
    public static final LogTag TAG = new LogTag("AssetPackManager", 0);
    public final ObserverMarker executorProvider;
    public final FileStore packageStorage;
    public final PackStateHolder stateHolder;
    public final ObserverMarker taskExecutor;

    public final void setServiceActive(boolean active) {
        // The previous state is read under the holder's lock before setActive changes it. Because
        // of this, repeated true calls schedule nothing; only the inactive-to-active change starts
        // work.
        boolean isActive;
        ActiveState state = this.stateHolder;
        synchronized (state) {
            isActive = state.activeState != null;
        }
        this.stateHolder.setActive(active);
        if (active && !isActive) {
            ((Executor) ((ExecutorProvider) this.executorProvider).get()).execute(new DispatchRunnable(this, 17));
        }
    }

    public AssetPackManager(FileStore packageStorage, ObserverMarker taskExecutor, PackStateHolder stateHolder, ObserverMarker executorProvider) {
        new Handler(Looper.getMainLooper());
        this.packageStorage = packageStorage;
        this.taskExecutor = taskExecutor;
        this.stateHolder = stateHolder;
        this.executorProvider = executorProvider;
    }
}
