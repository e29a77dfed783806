/*
 * One class carries several two-argument callbacks, and `invoke` picks the body from
 * `switchIndex`, casting the captured `receiver` and both arguments to that body's types. The
 * bodies pass paging hints on, launch coroutines from support and trading view models, reload a
 * title or dispose a subscription, and copy headers into request builders. `setStateInternal` and
 * `appendHeaderValues` branch again on the same `switchIndex`, so what they do depends on which
 * `invoke` branch called them. A receiver or argument of the wrong type fails at its cast with
 * `ClassCastException`.
 */
package unnamed

import com.api.core.backend.repositories.support.models.common.CommonPopularQuestionItem
import com.api.core.backend.repositories.support.models.common.CommonQuestionCategoryItem
import androidx.paging.LoadType

/** Two-argument lambda whose body is chosen by [switchIndex] and which captures [receiver]. */
class LambdaDispatch(
    @JvmField val receiver: Any?,
    @JvmField val switchIndex: Int,
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Every branch returns Unit, so callers get no result beyond the side effects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val prependHint = p1 as PagingHint
                val appendHint = p2 as PagingHint
                val hintState = receiver as HintState
                // The one hint state is checked separately against the prepend and append hints,
                // so either side can update while the other keeps its old state and its callback
                // is not called.
                if (ChannelFactory.shouldUpdate(hintState, prependHint.state, LoadType.PREPEND)) {
                    prependHint.state = hintState
                    prependHint.callback.onHintChanged(hintState)
                }
                if (ChannelFactory.shouldUpdate(hintState, appendHint.state, LoadType.APPEND)) {
                    appendHint.state = hintState
                    appendHint.callback.onHintChanged(hintState)
                }
                return Unit
            }

            1 -> {
                // Cases 1 and 2 both go to `setStateInternal`, which sends index 1 to the
                // `AccountRouter` path and 2 to the `RobotTradingViewModel` path.
                setStateInternal((p1 as Number).toInt(), p2 as Boolean)
                return Unit
            }

            2 -> {
                setStateInternal((p1 as Number).toInt(), p2 as Boolean)
                return Unit
            }

            3 -> {
                val p1 = p1 as CommonQuestionCategoryItem
                val p2 = (p2 as Number).toInt()
                // The `!!` throws `NullPointerException` when the holder has no view model, before
                // anything is launched.
                val viewModel = (receiver as ContextHolder).viewModel!!
                val viewModel2 = viewModel as SupportViewModel
                // `categoryClicked` gets the view model, the clicked item and its position, and
                // the block it returns is launched in the scope obtained for that view model.
                CoroutineLauncher.launch(
                    ClickableSpanHelper.scopeFor(viewModel2), null, null,
                    categoryClicked(viewModel2, p1, p2, null), 3
                )
                return Unit
            }

            4 -> {
                val pref = p1 as CommonPopularQuestionItem
                val index = (p2 as Number).toInt()
                // Same flow as case 3, but the receiver is a `SupportQuestionsFragment` and the
                // item is a popular question.
                val viewModel = (receiver as SupportQuestionsFragment).viewModel!!
                val viewModel2 = viewModel as SupportViewModel
                CoroutineLauncher.launch(
                    ClickableSpanHelper.scopeFor(viewModel2), null, null,
                    popularQuestionClicked(viewModel2, pref, index, null), 3
                )
                return Unit
            }

            5 -> {
                p1 as Scope2
                p2 as Event3
                val pipeline = receiver as Pipeline
                // The `ComponentContainer` sits two receiver levels below the pipeline, and cases
                // 5 to 7 differ only in the first argument's type; all three reload the title.
                val builder = pipeline.receiver.receiver as ComponentContainer
                ComponentContainer.loadTitle(builder)
                return Unit
            }

            6 -> {
                p1 as SessionState
                val event = p2 as Event3
                val pipeline = receiver as Pipeline
                val builder = pipeline.receiver.receiver as ComponentContainer
                ComponentContainer.loadTitle(builder)
                return Unit
            }

            7 -> {
                p1 as ConnectedState
                val event = p2 as Event3
                val pipeline = receiver as Pipeline
                val builder = pipeline.receiver.receiver as ComponentContainer
                ComponentContainer.loadTitle(builder)
                return Unit
            }

            8 -> {
                p1 as Holder
                val event = p2 as Event3
                val pipeline = receiver as Pipeline
                val builder = pipeline.receiver.receiver as ComponentContainer
                // Case 8 reaches the same container but disposes its subscription instead of
                // reloading the title.
                val disposable = builder.subscription as Disposable
                disposable.dispose()
                return Unit
            }

            9 -> {
                val name = p1 as String
                val value = p2 as String
                val hopByHopHeaders = HopByHopHeaders.hopByHopHeaders
                // A `Content-Length` header is dropped, while any other name is written to the
                // builder with its value.
                if (name != "Content-Length") {
                    val builder = receiver as HttpRequestBuilder
                    builder.set(name, value)
                    return Unit
                }
                return Unit
            }

            10 -> {
                val name = p1 as String
                val values = p2 as List<String>
                val parametersBuilder = (receiver as RequestHeadersHolder).headers
                // All values for the name are appended in list order under that one name.
                parametersBuilder.appendAll(name, values)
                return Unit
            }

            else -> {
                // Reached for any index outside 0 to 10, so `appendHeaderValues` takes its `else`
                // branch and treats the receiver as `IntBase`.
                appendHeaderValues(p1 as String, p2 as List<String>)
                return Unit
            }
        }
    }

    fun appendHeaderValues(name: String, values: List<String>) {
        when (switchIndex) {
            10 -> {
                val parametersBuilder = (receiver as RequestHeadersHolder).headers
                parametersBuilder.appendAll(name, values)
                return
            }

            else -> {
                val builder = receiver as IntBase
                builder.appendAll(name, values)
                return
            }
        }
    }

    /**
     * Only index 1 uses the `AccountRouter`, and every other index, including 2, treats the
     * receiver as a `RobotTradingViewModel`.
     */
    fun setStateInternal(index: Int, flag: Boolean) {
        when (switchIndex) {
            1 -> {
                val accountRouter = receiver as AccountRouter
                CoroutineLauncher.launch(
                    ClickableSpanHelper.scopeFor(accountRouter),
                    null,
                    null,
                    scheduleDisplay(accountRouter, index, flag, null),
                    3
                )
                return
            }

            else -> {
                val viewModel = receiver as RobotTradingViewModel
                CoroutineLauncher.launch(
                    ClickableSpanHelper.scopeFor(viewModel),
                    null,
                    null,
                    robotTradingJob(viewModel, index, null),
                    3
                )
                // The report is issued right after the launch call, with the same index and flag
                // plus the view model's account label.
                viewModel.reviewDialogDeps.reporter.report(index, viewModel.accountLabel, flag)
                return
            }
        }
    }
}
