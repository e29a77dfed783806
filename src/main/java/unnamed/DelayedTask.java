/*
 * Wraps a Runnable as a kotlinx coroutines event-loop delayed task, handing the long argument to
 * the superclass and running the wrapped runnable when the task runs.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

public final class DelayedTask extends EventLoopImplBase.DelayedTask {
    public final Runnable task;

    public DelayedTask(long workerId, Runnable runnable) {
        super(workerId);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        // The description is the superclass text followed by the runnable's own text.
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append(this.task);
        return sb.toString();
    }
}
