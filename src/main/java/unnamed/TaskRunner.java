/*
 * When run, wraps a TaskCallback for itself through BindingSource and posts a TaskStep with code 3
 * to the executor's delegate. Tasks, results and priority are only stored here, and callback stays
 * null.
 */
package unnamed;

import java.util.List;

/**
 * Tasks distributor
 */
public final class TaskRunner implements Runnable {
    public final TaskExecutor executor;
    public final List tasks;
    public final List results;
    public final int priority;
    public final Runnable callback;

    @Override
    public final void run() {
        PendingTask task = BindingSource.wrap(new TaskCallback(this));
        executor.delegate.execute(new TaskStep(3, this, task));
    }

    public TaskRunner(TaskExecutor executor, List tasks, List results, int priority) {
        this.executor = executor;
        this.tasks = tasks;
        this.results = results;
        this.priority = priority;

        this.callback = null;
    }
}
