package unnamed

import kotlin.jvm.functions.Function1

/**
 * Yields true when no entry is cached under key, since a null photo never equals label.
 */
class PageLabelRemovalFilter(
    private val repo: PageCache,
    private val key: String,
    private val label: String
) : Function1<PageState, Boolean> {
    // True while the cached entry's photo differs from the new value.
    override fun invoke(p1: PageState): Boolean {
        val ui = repo.pages[key]
        return ui?.photo != label
    }
}
