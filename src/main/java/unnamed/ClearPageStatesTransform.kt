/*
 * Returns a copy of the state with acting-in-chat cleared on each of its pages and the title flag
 * set, writing those cleared pages to the cache first.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ClearPageStatesTransform(private val repo: PageCache) : Function1<PageState, PageState> {
    override fun invoke(state: PageState): PageState {
        val cleared = state.pages.map { it.copy(isActingInChat = false) }
        cleared.forEach { repo.putPage(it) }
        // Every cached entry is marked offline.
        repo.pages.values.forEach { repo.putPage(it.copy(lineStatus = SessionStatus.OfflineStatus)) }
        return state.copy(title = true, pages = cleared)
    }
}
