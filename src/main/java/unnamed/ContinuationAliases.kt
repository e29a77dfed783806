package unnamed

import kotlin.coroutines.Continuation

/** kotlin.coroutines.Continuation<Any?>, under the name the web-view and launch lambdas use. */
typealias CoroutineContinuation = Continuation<Any?>

/** Same as [CoroutineContinuation], under the name the flow collectors and paging lambdas use. */
typealias ContinuationHandle = Continuation<Any?>

/** The cancellable continuation the cancel handlers, dispatchers and interruptible sources hold. */
typealias ContinuationHolder = kotlinx.coroutines.CancellableContinuation<Any?>

/** Same as [CoroutineContinuation], under the name the session and sync lambdas use. */
typealias Resumable = Continuation<Any?>

/**
 * Any continuation: the parameter and result type of kotlin's SuspendLambda.create, under the
 * name the suspend lambda classes use when they name it without a type argument.
 */
typealias StarContinuation = Continuation<*>
