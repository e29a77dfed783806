/*
 * Provides a low-priority avatar URL source backed by a holder loaded from the fetcher.
 */
package unnamed

import kotlinx.coroutines.runBlocking

class CurrentAvatarUrlFlowSource(
    private val getCurrentAvatarUrlUseCase: UserAvatarFetcher
) : AvatarUrlFlowSource {
    /**
     * Each call builds a fresh holder and blocks its thread until the fetch returns.
     */
    override fun avatarUrlFlow() = run {
        val avatarUrl = AvatarUrlState()
        // Fills the holder before it is handed out
        runBlocking { avatarUrl.value = getCurrentAvatarUrlUseCase() }
        Wrapper(StateTransforms.derive(avatarUrl))
    }
    override val priority: Priority get() = Priority.LOW
}
