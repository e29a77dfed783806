/*
 * Runs the service and rethrows the throwable of an error result; any other result is dropped.
 */
package unnamed

suspend fun <T> invokeService(service: SuspendService, coroutine: CoroutineContextHolder2) {
    val processResult = service.process<T>(coroutine)
    if (processResult is ErrorResult3) {
        throw processResult.throwable
    }
}
