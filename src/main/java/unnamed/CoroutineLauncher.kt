package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launch helpers. The owner is a scope, or a view model / lifecycle owner whose scope is used
 * (see [ScopeProvider.scopeOf]). A block is either a suspend lambda or a compiled suspend-lambda
 * object (a `Function2<CoroutineScope, Continuation, Any?>`); the trailing `mask` of the
 * five-argument forms only says which of the optional arguments were left at their defaults, so
 * it is ignored.
 */
object CoroutineLauncher {

    /** The alert dialog with its buttons side by side, as [config] fills it in. */
    @JvmStatic
    fun wrap(config: (DialogButtonHelperParams) -> Any?): DialogSpec =
        buildDialogSpec(DialogButtonHelperParams(), config)

    /** Launches in the owner's scope (see [ScopeProvider.scopeOf]): a view model's, a lifecycle owner's, or a scope. */
    @JvmStatic
    fun launchOn(owner: Any, block: suspend CoroutineScope.() -> Unit): Job = ScopeProvider.scopeOf(owner).launch(block = block)

    /** The app-wide scope. */
    @JvmStatic val appScope: CoroutineScope get() = AppScope
    @JvmStatic val scope: CoroutineScope get() = AppScope

    @Suppress("UNCHECKED_CAST")
    private fun <R> asBlock(block: Function2<CoroutineScope, *, Any?>): suspend CoroutineScope.() -> R =
        block as suspend CoroutineScope.() -> R

    @JvmStatic @JvmName("launchBlock")
    fun launch(
        scope: Any,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = ScopeProvider.scopeOf(scope).launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic @JvmName("launchBlock")
    fun launch(scope: Any, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        launch(scope, context, start, block)

    @JvmStatic
    fun launch(
        scope: Any,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<CoroutineScope, *, Any?>,
    ): Job = launch(scope, context, start, asBlock<Unit>(block))

    @JvmStatic
    fun launch(scope: Any, context: CoroutineContext?, start: CoroutineStart?, block: Function2<CoroutineScope, *, Any?>, mask: Int): Job =
        launch(scope, context, start, asBlock<Unit>(block))

    @JvmStatic
    fun launch(scope: Any, block: Function2<CoroutineScope, *, Any?>): Job =
        launch(scope, null, null, asBlock<Unit>(block))

    /** Runs [job] (a job object the caller made, such as the welcome chat's start) in the owner's scope. */
    @JvmStatic
    fun launch(scope: Any, job: OwnedJob): Job = launch(scope, null, null, block = { job() })

    /** With no owner: runs on the main thread in the app-wide scope (view work may be done in it). */
    @JvmStatic @JvmName("launchMain")
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = AppScope.launch(Dispatchers.Main, block = block)

    @JvmStatic
    fun launch(scope: Any, context: CoroutineContext?, block: Function2<CoroutineScope, *, Any?>): Job =
        launch(scope, context, null, asBlock<Unit>(block))

    @JvmStatic @JvmOverloads
    fun launchDefault(scope: Any, context: CoroutineContext? = null, start: CoroutineStart? = null, block: Function2<CoroutineScope, *, Any?>, mask: Int = 0): Job =
        launch(scope, context, start, asBlock<Unit>(block))

    @JvmStatic @JvmOverloads
    fun launchJob(scope: Any, context: CoroutineContext? = null, start: CoroutineStart? = null, block: Function2<CoroutineScope, *, Any?>, mask: Int = 0): Job =
        launch(scope, context, start, asBlock<Unit>(block))

    @JvmStatic @JvmOverloads
    fun launchInScope(scope: Any, context: CoroutineContext? = null, start: CoroutineStart? = null, block: Function2<CoroutineScope, *, Any?>): Job =
        launch(scope, context, start, asBlock<Unit>(block))

    /** Launches in the owner's scope (a view model's viewModelScope). */
    @JvmStatic fun launchIn(scope: Any, block: Function2<CoroutineScope, *, Any?>): Job = launch(scope, null, null, asBlock<Unit>(block))
    @JvmStatic fun launchInViewModel(scope: Any, block: Function2<CoroutineScope, *, Any?>): Job = launch(scope, null, null, asBlock<Unit>(block))

    /** Runs the block in [context] and returns its result. */
    @JvmName("withContextBlock")
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    suspend fun withContext(context: CoroutineContext, block: Function2<CoroutineScope, *, Any?>): Any? =
        kotlinx.coroutines.withContext(context, asBlock<Any?>(block))

    suspend fun <T> withDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmName("runInContextBlock")
    suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
    suspend fun runInContext(context: CoroutineContext, block: Function2<CoroutineScope, *, Any?>): Any? = withContext(context, block)

    /**
     * Launches the block on [dispatcher] in the app-wide scope and returns at once (the clear-data
     * step's cookie removal: its result returns before the cookies are cleared).
     */
    fun runOn(dispatcher: CoroutineContext, block: suspend CoroutineScope.() -> Unit): kotlinx.coroutines.Job =
        AppScope.launch(dispatcher, block = block)

    /** Runs the block in [context] (for example a longer-lived scope's context) and returns its result. */
    suspend fun runTracked(context: CoroutineContext, block: Function2<CoroutineScope, *, Any?>): Any? = withContext(context, block)

    /** Blocks the calling thread until the block has finished. */
    @JvmStatic fun runBlocking(block: Function2<CoroutineScope, *, Any?>): Any? = kotlinx.coroutines.runBlocking(block = asBlock<Any?>(block))

    /** The current time in milliseconds. */
    @JvmStatic fun timestamp(): Long = System.currentTimeMillis()

    /** The two-letter code of the device's current language. */
    @JvmStatic fun currentLanguageCode(): String = Locale.getDefault().language
}

/** The launcher under the names other callers give kotlinx's BuildersKt (launch with scope, context, start, block, mask). */
typealias CoroutineLaunchers = CoroutineLauncher
typealias CoroutineBuilders = CoroutineLauncher

/** The scope a suspend lambda is started on, under the name some lambdas give it. */
typealias CoroutineScopeHandle = CoroutineScope

/** A job object a caller launches through [CoroutineLauncher.launch] (scope, job). */
interface OwnedJob {
    suspend operator fun invoke()
}
