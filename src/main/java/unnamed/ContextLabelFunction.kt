/*
 * Each invoke builds a new coroutine context from a parentless ScopeJob, a DefaultContextElement,
 * the holder's stored element and a label made from the holder's name.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextLabelFunction(
    @JvmField val scope: ScopeHolder
) : Function0<CoroutineContext> {
    override fun invoke(): CoroutineContext {
        val job = ScopeJob(null)
        val executor = DefaultContextElement()
        val context = job + executor
        // Casts the holder to LazyContextHolder and its element value to ScopeContextElement, so
        // any other type throws ClassCastException here.
        val index = (scope as LazyContextHolder).element.value as ScopeContextElement
        val name = scope.name
        // A holder named feed yields the label feed-context.
        val label = ScopeNameElement("$name-context")
        return context + index + label
    }
}
