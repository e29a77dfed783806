package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow

/**
 * A flow read from [source] for [owner], by [kind]:
 * - 11 (a tutorial page's view model state: TutorialViewModel.uiState, owner the view model): the
 *   [TutorialUiState] values pass through as they are.
 * - 10 (a tutorial page's slide: source a kind 11 flow, owner the page, an OnboardingItemFragment):
 *   each state gives the slide at the page's position, `state.slides[page.position]` as a
 *   [TutorialPageData].
 * - 6 (the main activity's navigator state: source its navigator's screen names, owner the activity,
 *   a [ScreenKeyLookup]): each name gives the screen registered under it; a name with no screen
 *   (none shown yet) gives nothing.
 * - 26 (the main activity's network state: [sources] its five state flows, owner the network
 *   banner's update, a [SixArgFunction]): each time one of them changes, once all have a value, the
 *   five latest values are handed to the owner (with the continuation it suspends on); what it
 *   returns is emitted.
 * - 7 (the main activity's network watch: source the navigator's screen names, owner the connection
 *   presenter, a [ReconnectPresenter]): each name gives the screen the presenter's screens provider
 *   made under it (kind 6's lookup, over the presenter's screens); a name with no screen gives nothing.
 * Another kind throws when collected.
 */
class TransformedFlow(private val kind: Int, private val source: Flow<*>, private val owner: Any?) : Flow<Any?> {

    private var sources: Array<out Flow<*>> = emptyArray()

    /** A flow over several [sources] (kind 26). */
    constructor(kind: Int, sources: Array<out Flow<*>>, owner: Any?) : this(kind, emptyFlow<Any?>(), owner) {
        this.sources = sources
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            6 -> {
                val screens = owner as ScreenKeyLookup
                source.collect { name -> screens.screenKey(name as String?)?.let { collector.emit(it) } }
            }
            7 -> {
                val screens = owner as ScreenKeyLookup
                source.collect { name -> screens.screenKey(name as String?)?.let { collector.emit(it) } }
            }
            11 -> source.collect { collector.emit(it as TutorialUiState) }
            10 -> {
                val page = owner as OnboardingItemFragment
                source.collect { collector.emit((it as TutorialUiState).slides[page.position] as TutorialPageData) }
            }
            26 -> {
                val transform = owner as SixArgFunction
                @Suppress("UNCHECKED_CAST")
                combine(sources.map { it as Flow<Any?> }) { it }.collect { values ->
                    val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        transform.invokeWithFlags(values[0], values[1], values[2], values[3], values[4], continuation)
                    }
                    collector.emit(result)
                }
            }
            else -> throw IllegalStateException("No transformation for kind $kind")
        }
    }
}

/** Finds the screen registered under a navigator's screen name (the main activity, over its screens provider). */
fun interface ScreenKeyLookup {
    fun screenKey(name: String?): FragmentKey?
}

/**
 * A suspending function of five values, called with the continuation it suspends on as the sixth
 * argument (it returns the result, or COROUTINE_SUSPENDED and resumes the continuation later).
 */
fun interface SixArgFunction {
    fun invokeWithFlags(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any?
}
