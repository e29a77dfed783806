/*
 * Executes repository with a UiStateBinder built from 23, scope and binding.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun emitQuestions(scope: CoroutineScope, repository: EventSource, binding: RobotStrategiesBinding) {
    repository.execute(UiStateBinder(23, scope, binding));
}
