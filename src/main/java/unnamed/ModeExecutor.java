/*
 * Executor whose behavior comes from the public mode field. Mode 0 starts a new thread for each
 * task. Mode 2 and any value outside 0 to 5 post the task to the main looper. Modes 1, 3, 4 and 5
 * run the task synchronously on the calling thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    /**
     * Read on every execute call, so a change affects only tasks submitted afterwards.
     */
    public int mode;

    public ModeExecutor() {
        // Default mode 6 matches no listed case, so tasks go to the main looper.
        this(6);
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0: {
                new Thread(command).start();
                break;
            }
            case 1: {
                command.run();
                break;
            }
            case 2: {
                // A new Handler is made on each call; posting only queues the task, so execute
                // returns before the task runs.
                Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                mainThreadHandler.post(command);
                break;
            }
            case 3: {
                command.run();
                break;
            }
            case 4: {
                command.run();
                break;
            }
            case 5: {
                command.run();
                break;
            }
            default:
                new Handler(Looper.getMainLooper()).post(command);
                break;
        }
    }

    public ModeExecutor(int mode) {
        this.mode = mode;
    }
}
