package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** The thread-context elements of a coroutine context (a flow's undispatched collector counts them once). */
object ThreadContexts {

    /** How many of [context]'s elements set thread-local state while a coroutine runs. */
    @JvmStatic
    fun count(context: CoroutineContext): Int =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}
