/*
 * Upserts one cached entry's agent id, announces the change, and returns the state with its pages
 * rebuilt from the whole cache.
 */
package unnamed

import kotlin.jvm.functions.Function1

class PageSourceUpsertTransform(
    private val repo: PageCache,
    private val key: String,
    private val label: String,
) : Function1<PageState, PageState> {
    override fun invoke(state: PageState): PageState {
        val ui = repo.pages[key]
        // A missing key creates an entry with only key and agent id set.
        val updated = ui?.copy(agentId = label) ?: PageEntry(key = key, agentId = label)
        repo.putPage(updated)
        repo.notifyPageChanged(updated)
        return state.copy(pages = repo.pages.values.toList())
    }
}
