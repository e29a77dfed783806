package unnamed

import kotlin.jvm.functions.Function1

/**
 * Yields true when key has no cached entry, because null never matches label.
 */
class PageSourceRemovalFilter(
    private val repo: PageCache,
    private val key: String,
    private val label: String
) : Function1<PageState, Boolean> {
    // True while the cached entry's agent id differs from the new value.
    override fun invoke(p1: PageState): Boolean {
        val ui = repo.pages[key]
        return ui?.agentId != label
    }
}
