/*
 * Keeps one TaskCache per config key in a static map; each holds a Google Play services Task that
 * runs a TaskCallable on its executor. getTask hands back the current task and starts a new one
 * only when none exists or the last one ended without success. await blocks the caller on a task
 * for a bounded time.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskCache {
    public static final DirectExecutor directExecutor = new DirectExecutor(12);
    public static final HashMap cache = new HashMap();
    public final TaskConfig config;
    public final Executor executor;
    public Task task;

    public TaskCache(Executor executor, TaskConfig config) {
        this.executor = executor;
        this.config = config;
        this.task = null;
    }

    /**
     * The first executor and config stored for a key are kept, so later calls with the same key
     * get that instance even if they pass a different executor.
     */
    public static synchronized TaskCache getInstance(Executor executor, TaskConfig config) {
        String key;
        key = config.key;
        if (!cache.containsKey(key)) {
            cache.put(key, new TaskCache(executor, config));
        }
        return (TaskCache) cache.get(key);
    }

    public static Object await(Task task, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        CacheConfig cacheConfig = new CacheConfig((Object) null);
        task.addOnSuccessListener(directExecutor, cacheConfig);
        task.addOnFailureListener(directExecutor, cacheConfig);
        task.addOnCanceledListener(directExecutor, cacheConfig);
        // The wait is always 5 units of timeUnit, so the caller picks the unit but not the amount.
        if (!((CountDownLatch) cacheConfig.latch).await(5L, timeUnit)) {
            throw new TimeoutException("Task await timed out.");
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public final synchronized Task getTask() {
        // A running or successful task is reused, while a failed or cancelled one is replaced by a
        // fresh call.
        if (task == null || (task.isComplete() && !task.isSuccessful())) {
            Executor executor = this.executor;
            TaskConfig _config = config;
            TaskCallable callable = new TaskCallable(_config, 4);
            task = Tasks.call(executor, callable);
        }
        return task;
    }
}
