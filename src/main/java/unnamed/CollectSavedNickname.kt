package unnamed

import kotlinx.coroutines.flow.first

/**
 * Suspends until the first value arrives, then sends only that one value.
 */
internal suspend fun NicknamePresenter.collectSavedNickname() {
    coroutineScope.send(coroutineScopeFlow.first())
}
