package unnamed

import kotlin.coroutines.Continuation

/**
 * The continuation type of the hand-written coroutine classes that name it without a type
 * argument (completions, create(...) results); files that give it one import
 * kotlin.coroutines.Continuation under this name instead.
 */
typealias Continuation4 = Continuation<Any?>

/** Same as [Continuation4], under the name the web-view and launch lambdas use. */
typealias CoroutineContinuation = Continuation<Any?>

/** Same as [Continuation4], under the name the flow collectors and paging lambdas use. */
typealias ContinuationHandle = Continuation<Any?>

/** The cancellable continuation the cancel handlers, dispatchers and interruptible sources hold. */
typealias ContinuationHolder = kotlinx.coroutines.CancellableContinuation<Any?>

/** Same as [Continuation4], under the name the session and sync lambdas use. */
typealias Resumable = Continuation<Any?>

/** Same as [Continuation4], under the name the obfuscated suspend lambdas give their completion. */
typealias plcUvgxLUdsENcxzNiyxfIfq1My = Continuation<Any?>

/**
 * Any continuation: the parameter and result type of kotlin's SuspendLambda.create, under the
 * name the suspend lambda classes use when they name it without a type argument.
 */
typealias StarContinuation = Continuation<*>
