/*
 * Holds an executor, a background queue, a callback handler and a scheduler together. The
 * constructor stores each reference as given, including null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder6 {
    public final Executor executor;
    public final BackgroundQueue queue;
    public final CallbackHandler handler;
    public final Scheduler scheduler;

    public ExecutorHolder6(Executor executor, BackgroundQueue queue, CallbackHandler handler, Scheduler scheduler) {
        this.executor = executor;
        this.queue = queue;
        this.handler = handler;
        this.scheduler = scheduler;
    }
}
