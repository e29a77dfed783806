/*
 * Passes an update two steps in order: a removal predicate that matches states whose title flag is
 * set, then a transform that copies a state with title reset to false.
 */
package unnamed

import kotlin.jvm.functions.Function1

object StateUpdateBlock : Function1<Update<PageState>, Unit> {
    override fun invoke(update: Update<PageState>) {
        update.removeWhere(TitleFilter)
        update.transform(ClearPagesTransform)
    }

    private object TitleFilter : Function1<PageState, Boolean> {
        override fun invoke(it: PageState) : Boolean = it.title
    }

    private object ClearPagesTransform : Function1<PageState, PageState> {
        override fun invoke(state: PageState): PageState = state.copy(title = false)
    }
}
