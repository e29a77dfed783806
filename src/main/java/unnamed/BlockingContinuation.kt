/*
 * Holds a coroutine's resume result: state starts undecided, delegate points at the instance
 * itself, and the context is always empty.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation

class BlockingContinuation(
    val block: TriFunction,
    initialResult: Unit
) : ContinuationImpl(null), Continuation<Any?> {

    var result: Any?
    var state: Any? = CoroutineSingletons.UNDECIDED
    var delegate: Continuation<Any?>? = this


    /**
     * Resuming clears the self delegate and then stores the result, so a null delegate shows a
     * resume has happened.
     */
    override fun resumeWith(result: Any?) {
        delegate = null
        state = result
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    init {
        this.result = initialResult
    }
}
