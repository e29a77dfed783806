/*
 * Adapts a plain Executor into a coroutine dispatcher with timed scheduling. dispatch hands blocks
 * to the executor. invokeOnTimeout and scheduleResumeAfterDelay use the executor's scheduling when
 * it is a ScheduledExecutorService and otherwise defer to DefaultDelay. A rejected submission
 * cancels the Job found in the coroutine context, then falls back to SharedDispatchers or
 * DefaultDelay. Equality and hashing follow the identity of the wrapped executor, and close shuts
 * it down when it is an ExecutorService.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

public final class ExecutorDispatcher extends AbstractSafeCastKey implements TimedDispatcher {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // Reading the field here initializes the reflection cache outside the try block.
        Method removeOnCancelPolicy = ReflectionCache.setRemoveOnCancelPolicyMethod;
        // On a ScheduledThreadPoolExecutor, the method held in ReflectionCache is invoked with
        // true so that cancelled delayed tasks are removed from the queue. A missing method or any
        // throwable from the call is ignored, and construction still succeeds.
        try {
            ScheduledThreadPoolExecutor pool = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (pool != null) {
                Method method = ReflectionCache.setRemoveOnCancelPolicyMethod;
                if (method != null) {
                    method.invoke(pool, Boolean.TRUE);
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Compares references, so two dispatchers wrapping the same executor are equal and share
        // the identity-based hash below.
        return (o instanceof ExecutorDispatcher) && ((ExecutorDispatcher) o).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final Disposable invokeOnTimeout(long time, Runnable block, CoroutineContext context) {
        Executor executor = this.executor;
        ScheduledExecutorService pool = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        ScheduledFuture schedule = null;
        if (pool != null) {
            try {
                // The delay is in milliseconds; for example, time 500 runs block half a second
                // later.
                schedule = pool.schedule(block, time, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                // After a rejection, schedule stays null, so once the context's job is cancelled
                // the method falls through to the DefaultDelay timeout in the return below.
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(e);
                CoroutineJob job = (CoroutineJob) context.get(JobKey.INSTANCE);
                if (job != null) {
                    job.cancel(cancellation);
                }
            }
        }
        return schedule != null ? new FutureDisposable(schedule) : DefaultDelay.INSTANCE.invokeOnTimeout(time, block, context);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        try {
            this.executor.execute(block);
        } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            CoroutineJob job = (CoroutineJob) context.get(JobKey.INSTANCE);
            if (job != null) {
                job.cancel(cancellation);
            }
            // The block still runs on the fallback dispatcher even though its job was just
            // cancelled, so the rejected task is not dropped.
            SharedDispatchers.fallback.dispatch(context, block);
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long time, CancellableContinuation continuation) {
        Executor executor = this.executor;
        ScheduledExecutorService pool = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        ScheduledFuture schedule = null;
        if (pool != null) {
            ResumeTask task = new ResumeTask(this, continuation, 25);
            try {
                schedule = pool.schedule(task, time, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(e);
                JobKey jobKey = JobKey.INSTANCE;
                CoroutineJob job = (CoroutineJob) continuation.context.get(jobKey);
                if (job != null) {
                    job.cancel(cancellation);
                }
            }
        }
        // Only a successfully scheduled future gets a cancellation handler. Both a non-scheduling
        // executor and a rejected submission reach the DefaultDelay path below.
        if (schedule != null) {
            continuation.invokeOnCancellation(new CancelHandler(schedule, 0));
            return;
        }
        DefaultDelay.INSTANCE.scheduleResumeAfterDelay(time, continuation);
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        // Only an ExecutorService can be shut down; for a bare Executor, close does nothing.
        ExecutorService pool = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (pool != null) {
            pool.shutdown();
        }
    }
}
