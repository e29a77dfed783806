/*
 * Node of a singly linked list pairing a task with the executor to run it; EMPTY holds null for
 * both, and only next is mutable.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RunnableExecutorPair {
    public static final RunnableExecutorPair EMPTY = new RunnableExecutorPair(null, null);
    public final Executor executor;
    public RunnableExecutorPair next;
    public final Runnable runnable;

    public RunnableExecutorPair(Runnable runnable2, Executor executor2) {
        this.runnable = runnable2;
        this.executor = executor2;
    }
}
