package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * Flow operators for callers that hold their transforms as compiled suspend-lambda objects
 * (`FunctionN` taking a Continuation last) as well as for plain suspend lambdas.
 */
object FlowOps {

    @JvmStatic fun <T> mergeFlows(vararg flows: Flow<T>): Flow<T> = merge(*flows)

    /** Shares [flow] in [scope]; [started] decides when the upstream runs. */
    @JvmStatic @JvmOverloads
    fun <T> shareInScope(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, replay: Int = 0): SharedFlow<T> =
        flow.shareIn(scope, started, replay)

    @JvmStatic fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    /** Read-only views of a mutable state, a mutable shared flow, or a channel. */
    @JvmStatic fun <T> asFlow(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()
    @JvmStatic fun <T> asFlow(shared: MutableSharedFlow<T>): SharedFlow<T> = shared.asSharedFlow()
    @JvmStatic fun <T> asFlow(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()
    @JvmStatic fun <T> stateFlow(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <A, B> combine(a: Flow<A>, b: Flow<B>, transform: Function3<*, *, *, Any?>): Flow<Any?> =
        combine(a, b, transform as suspend (A, B) -> Any?)

    @JvmStatic fun <A, B> combineSteps(a: Flow<A>, b: Flow<B>, transform: Function3<*, *, *, Any?>): Flow<Any?> =
        combine(a, b, transform)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <A, B, C> combineFlows(a: Flow<A>, b: Flow<B>, c: Flow<C>, transform: Function4<*, *, *, *, Any?>): Flow<Any?> =
        combine(a, b, c, transform as suspend (A, B, C) -> Any?)

    /** Runs [action] on each value of [flow] before passing it on. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> onEach(action: Function2<*, *, Any?>, flow: Flow<T>): Flow<T> =
        flow.onEach(action as suspend (T) -> Unit)

    @JvmStatic fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    /** The first value the flow emits (suspends until there is one). */
    @JvmStatic suspend fun <T> first(flow: Flow<T>): T = flow.first()

    /** [flow] without repeats of the value just emitted. */
    @JvmStatic fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** [flow] without repeats of the value just emitted (the history's pages: each page asked for once while the list stays on it). */
    @JvmStatic fun <T> wrapFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** The latest values of [a] and [b] put together by a plain suspend lambda. */
    @JvmStatic @JvmName("combineLatest")
    fun <A, B, R> combine(a: Flow<A>, b: Flow<B>, transform: suspend (A, B) -> R): Flow<R> =
        kotlinx.coroutines.flow.combine(a, b, transform)
}

/** The flow operators under the name callers give kotlinx's FlowKt (distinctUntilChanged, combine, first). */
typealias FlowExtensions = FlowOps
