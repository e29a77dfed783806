/*
 * Runnable whose behaviour is chosen by kind. Kind 0 initialises the held component inside a named
 * trace section, kind 1 does nothing, and any other value sweeps the executors registered in
 * ExecutorHolder2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorMaintenanceTask implements Runnable {
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    int count = TraceCounter.count;
                    TraceController.beginSection(
                            "EmojiCompat.EmojiCompatInitializer.run");
                    // Initialisation runs only when an instance already exists; otherwise the
                    // trace section just opens and closes.
                    if ((ComponentHolder.instance != null ? 1 : 0) != 0) {
                        ComponentHolder.getInstance().init();
                    }
                }
                catch (Throwable e) {
                    // The section is closed before rethrowing so a failed init does not leave it
                    // open; the success path closes it after the try.
                    int count = TraceCounter.count;
                    TraceController.endSection();
                    throw e;
                }
                TraceController.endSection();
                return;
            case 1 : return;
            default:
                // The loop iterates over a snapshot of the keys, so removing shut-down executors
                // from the map cannot disturb it. Executors that are still running are purged of
                // their cancelled tasks.
                for (ScheduledThreadPoolExecutor executor : new ArrayList<>(ExecutorHolder2.executors.keySet())) {
                    if (executor.isShutdown()) {
                        ExecutorHolder2.executors.remove(executor);
                    } else {
                        executor.purge();
                    }
                }
        }
    }

    public ExecutorMaintenanceTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        // Only kind 1 gives itself a name; other kinds use Object's default string.
        switch (kind) {
            case 1 : return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
