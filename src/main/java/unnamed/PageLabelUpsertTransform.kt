/*
 * Upserts one cached entry's photo, announces the change, and returns the state with its pages
 * rebuilt from the whole cache.
 */
package unnamed

import kotlin.jvm.functions.Function1

class PageLabelUpsertTransform(
    private val repo: PageCache,
    private val key: String,
    private val label: String
) : Function1<PageState, PageState> {
    override fun invoke(state: PageState) : PageState {
        val ui = repo.pages[key]
        // A missing key creates an entry with only key and photo set.
        val updated = ui?.copy(photo = label) ?: PageEntry(key = key, photo = label)
        repo.putPage(updated)
        repo.notifyPageChanged(updated)
        return state.copy(pages = repo.pages.values.toList())
    }
}
