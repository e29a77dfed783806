/*
 * An RxJava scheduler backed by one single-thread scheduled executor, created per instance and
 * held in an AtomicReference. Direct tasks go straight to that executor, and each worker from
 * createWorker is handed the same executor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Scheduler;

public final class SingleScheduler extends Scheduler {
    public static final PriorityThreadFactory THREAD_FACTORY;
    public final AtomicReference executor = new AtomicReference();

    static {
        Executors.newScheduledThreadPool(0).shutdown();
        // Thread priority comes from the rx2.single-priority system property with default 5,
        // clamped to 1..10; for example, 15 becomes 10 and 0 becomes 1.
        THREAD_FACTORY = new PriorityThreadFactory("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue())), true);
    }

    public SingleScheduler() {
        boolean purgeEnabled = ExecutorHolder2.PURGE_ENABLED;
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, THREAD_FACTORY);
        // When purging is enabled, the pool is added to ExecutorHolder2.POOLS, keyed and valued by
        // itself.
        if (ExecutorHolder2.PURGE_ENABLED && (newScheduledThreadPool instanceof ScheduledThreadPoolExecutor)) {
            ExecutorHolder2.POOLS.put((ScheduledThreadPoolExecutor) newScheduledThreadPool, newScheduledThreadPool);
        }
        // lazySet stores the executor without a full memory barrier.
        this.executor.lazySet(newScheduledThreadPool);
    }

    @Override
    public final TaskHandle schedule(ScheduledAction action, long delay, TimeUnit unit) {
        DirectTask task = new DirectTask(action);
        try {
            // A delay of zero or less submits the task at once; otherwise it is scheduled after
            // delay in unit.
            task.setFuture(delay <= 0L ? ((ScheduledExecutorService) this.executor.get()).submit(task) : ((ScheduledExecutorService) this.executor.get()).schedule(task, delay, unit));
            return task;
        } catch (RejectedExecutionException e2) {
            ErrorHooks.onError(e2);
            return EmptyHandle.INSTANCE;
        }
    }

    @Override
    public final SchedulerWorker createWorker() {
        return new ExecutorWorker((ScheduledExecutorService) this.executor.get());
    }
}
