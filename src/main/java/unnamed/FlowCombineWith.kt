package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** This flow's and [other]'s latest values joined by [transform], again whenever either emits. */
fun <A, B, R> Flow<A>.combineWith(other: Flow<B>, transform: suspend (A, B) -> R): Flow<R> =
    combine(this, other, transform)

/** Runs [block] in [scope] on [context] (a collector kept for the scope's life). */
fun blocking(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(context, block = block)
