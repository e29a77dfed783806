package unnamed

import kotlinx.coroutines.CoroutineScope as iYYyD44vxD9RTQu54ZjXhpjG6i

/**
 * Hands the repository a UiStateBinder built with code 23, this scope and binding.
 */
suspend fun emitQuestions(scope: iYYyD44vxD9RTQu54ZjXhpjG6i, repository: EventSource, binding: RobotStrategiesBinding) {
    repository.execute(UiStateBinder(23, scope, binding));
}
