/*
 * Marks the service as loading, waits on its work context, then emits a finished event.
 */
package unnamed

class LoadingTask(
    val service: AudioCapturingService,
) {

    suspend operator fun invoke(): Unit {
        service.isLoading.value = true
        awaitOn(service.workContext) { }
        service.finishedEvents.emit(Unit)
        service.isLoading.value = false
    }

}
