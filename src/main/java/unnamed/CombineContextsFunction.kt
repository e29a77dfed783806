/*
 * A fold step for merging coroutine contexts. Any element with the new element's key is removed
 * first, the new element is appended, and a ContinuationInterceptor, if present, is moved to the
 * outermost position. The suppression lets the internal CombinedContext type be used directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private object CombineContextsFunction :
    Lambda<CoroutineContext>(2),
    Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        val mapped = acc.minusKey(element.key)
        return when {
            mapped === EmptyCoroutineContext -> element
            else -> {
                val interceptor = mapped[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(mapped, element) else {
                    val left = mapped.minusKey(ContinuationInterceptor)
                    // Example: acc is [Job, Dispatcher] and element is Name. mapped keeps both,
                    // left becomes Job, and the result is ((Job, Name), Dispatcher).
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                        CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
    }
}
