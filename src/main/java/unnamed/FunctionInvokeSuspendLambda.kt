package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Calls the suspend function with the caller's own continuation.
public suspend inline operator fun <T, R> Function2<T, Continuation<R>, Any?>.invoke(receiver: T): R =
    suspendCoroutineUninterceptedOrReturn { continuation -> this(receiver, continuation) }
