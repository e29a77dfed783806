package unnamed

import kotlin.coroutines.Continuation

/**
 * kotlin's SuspendLambda under its own name, for the Kotlin suspend lambda classes, which cannot
 * extend kotlin's (it is internal): create(...) takes any Continuation, as kotlin's does. The
 * lambda is started through its FunctionN invoke (kotlinx.coroutines does so for a function object
 * that is not one of kotlin's own continuations), runs in [SuspendLambdaCore]'s loop and hands its
 * value or exception to the completion.
 */
abstract class SuspendLambda(
    arity: Int,
    completion: Continuation<*>? = null,
) : SuspendLambdaCore(arity, completion) {

    /** A fresh copy for a one-argument start (the continuation only). */
    open fun create(completion: Continuation<*>): Continuation<*> {
        throw UnsupportedOperationException("create(Continuation) has not been overridden")
    }

    /** A fresh copy for a start with a receiver or argument. */
    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }
}
