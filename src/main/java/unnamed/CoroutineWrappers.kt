package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Creates a coroutine for a suspending function with receiver, without intercepting it.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas create their own continuation, with the receiver bound.
    return if (this is BaseContinuation)
        create(receiver, probeCompletion)
    else {
        val context = probeCompletion.context
        // An empty context selects the restricted wrapper; any other context is passed on to
        // ReceiverContinuation.
        if (context === EmptyCoroutineContext)
            RestrictedReceiverContinuation(this, receiver, probeCompletion)
        else
            ReceiverContinuation(probeCompletion, context, this, receiver)
    }
}

/**
 * Returns the intercepted continuation when this continuation supports interception, otherwise itself.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? InterceptableContinuation)?.intercepted() as Continuation<T>? ?: this

/**
 * Creates a coroutine for a suspending function without receiver, without intercepting it.
 */
fun <T> (suspend () -> T).createCoroutineUnintercepted(
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // Same dispatch as the receiver version, but with no receiver to bind.
    return if (this is BaseContinuation)
        create(probeCompletion)
    else {
        val context = probeCompletion.context
        if (context === EmptyCoroutineContext)
            RestrictedBlockContinuation(this, probeCompletion)
        else
            BlockContinuation(probeCompletion, context, this)
    }
}
