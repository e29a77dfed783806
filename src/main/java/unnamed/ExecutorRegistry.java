/*
 * Records event handlers in per-type maps, each handler paired with the executor that should run
 * it; all map access in addListener happens under the object's lock.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ExecutorRegistry implements EventSubscriber, EventPublisher {
    public final Executor executor;
    public final HashMap listenersByType = new HashMap<>();
    public ArrayDeque pendingTasks = new ArrayDeque<>();

    public ExecutorRegistry(Executor executor) {
        this.executor = executor;
    }

    public final void addListener(Executor executor, EventCallback handler) {
        synchronized (this) {
            // Fails with NullPointerException on a null executor before any map is touched.
            executor.getClass();
            // The inner map is created lazily, once, under the lock; every handler is filed under
            // TextReaders.class.
            if (!this.listenersByType.containsKey(TextReaders.class)) {
                this.listenersByType.put(TextReaders.class, new ConcurrentHashMap<>());
            }
            ((ConcurrentHashMap) this.listenersByType.get(TextReaders.class)).put(handler, executor);
        }
    }
}
