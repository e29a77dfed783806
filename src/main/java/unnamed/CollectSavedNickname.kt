/*
 * Waits for coroutineScopeFlow's first value, then sends it to coroutineScope.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.coroutineScope

internal suspend fun NicknamePresenter.collectSavedNickname() {
    coroutineScope.send(coroutineScopeFlow.first())
}
