package unnamed

import java.io.Closeable

/**
 * Waits for the shutdown job in the registry's context; afterwards, also when waiting fails,
 * cancels every service's task, shuts down its executor and closes the lazily created closeable.
 */
suspend fun ServiceRegistry.shutdownCoroutine(): Unit = try {
    // If the context holds no shutdown job, the !! throws, but the finally block still cleans up
    // every service.
    context[ServiceKeys.SHUTDOWN]!!.await()
} finally {
    shutdownServices(this)
    (closeable.value as Closeable).close()
}

private fun shutdownServices(registry: ServiceRegistry) {
    registry.services.values.forEach {
        it.task.cancel()
        it.pool.executor().shutdown()
    }
}
