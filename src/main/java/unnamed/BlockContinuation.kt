/*
 * Routes one flow's values to one of several collector bodies chosen by label, so a single class
 * serves many unrelated screens. The delegate field is the downstream collector for bodies that
 * emit a derived value. The captured field holds the state or view object a body reads or changes.
 * Both fields, and each incoming value, are cast without checks to the types the chosen body
 * expects, so pairing a label with the wrong objects fails with ClassCastException on the first
 * emit.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2

import com.api.core.backend.repositories.user.models.common.CommonUser

import kotlin.collections.IndexedValue
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ExperimentsProvider.GroupType.ExperimentDisabled

@Suppress("UNCHECKED_CAST")
class BlockContinuation(
    val label: Int,
    val `delegate`: Any?,
    val `captured`: Any?
) : FlowCollector<Any?> {
    /**
     * The label is fixed at 15, which has no branch of its own and falls into the else branch, so
     * every value goes to pollWithDelay with the BooleanHolder as captured.
     */
    constructor(`captured`: BooleanHolder, `delegate`: FlowCollector<Any?>) : this(15, `delegate`,
            `captured`)

    // Emits START once, on the first positive subscriber count.
    suspend fun pollWithDelay(`it`: Int) {
        // A count of zero or less leaves the flag unset, so START still waits for the first
        // positive count.
        if (`it` <= 0) {
            return
        }
        val started = `captured` as BooleanHolder
        if (started.value) {
            return
        }
        // The flag is set before emitting, so START goes out at most once per holder; counts 0, 2,
        // 3 emit it only on 2.
        started.value = true
        (`delegate` as FlowCollector<Any?>).emit(SubscriptionCommand.START)
    }

    // Each label selects an independent collector body.
    override suspend fun emit(value: Any?) {
        // Any label outside 0 to 14 takes the else branch and expects a Number.
        when(label) {
            0 -> loadStoryImages(value as Set<String>)
            1 -> setPagerPosition((value as Number).toInt())
            2 -> showStubResult(value as ResultArgs)
            3 -> showResultState(value as FragmentArgs)
            4 -> setButtonsEnabled(value as Boolean)
            5 -> buildExperimentsText(value as Map<String, ExperimentValue>)
            6 -> renderFaqItems(value as List<FaqItemUi>)
            7 -> clearChartData()
            8 -> updateTradeHistory(value as List<*>)
            9 -> selectTab((value as Number).toInt())
            10 -> updateBackgroundIcon(value as Boolean)
            11 -> scrollToTop(value as Unit)
            12 -> updateCurrencyInfo(value as CommonUser?)
            13 -> transformAndEmit(value)
            14 -> indexAndEmit(value)
            else -> pollWithDelay((value as Number).toInt())
        }
    }

    private suspend fun loadStoryImages(`selectedIds`: Set<String>) {
        val collector = `delegate` as FlowCollector<Any?>
        val source = `captured` as StoryImagesSource
        // Reading value forces the lazy list the first time it is used.
        val images = source.storyImagesLazy.value as List<*>
        val result = images.mapIndexed { index, item ->
            val img = item as StoryCover
            // Selection is matched by a key built from the image's position, not from its id, so
            // index 2 is selected when the set contains "images.stories.2"; the emitted list keeps
            // the size and order of the source.
            StoryCover(img.backgroundUrl, img.id, `selectedIds`.contains("images.stories.$index"))
        }
        collector.emit(result)
    }

    private fun setPagerPosition(`position`: Int) {
        (`captured` as PagerHost).pager.setCurrentItem(`position`)
    }

    private fun showStubResult(args: ResultArgs) {
        val binding = (`captured` as BindingFragment).requireBinding() as LayoutResultStubBinding
        binding.stubResultsImage.loadResource(args.imageRes)
        binding.title.setText(args.titleRes)
        binding.subtitle.setText(args.subtitleRes)
    }

    private suspend fun showResultState(state: FragmentArgs) {
        val collector = `delegate` as FlowCollector<Any?>
        val result = when (`state`) {
            // Both outcomes share the subtitle, and only the image and title differ.
            FragmentArgs.WIN -> ResultArgs(ResultDrawables.img_stub_results_win, StringResources.seems_like_you_pro_title,
                        StringResources.try_again_get_info_text)
            FragmentArgs.LOSE -> ResultArgs(ResultDrawables.img_stub_results_lose, StringResources.almost_there_text,
                        StringResources.try_again_get_info_text)
        }
        collector.emit(result)
    }

    private fun setButtonsEnabled(loading: Boolean) {
        val buttons = `captured` as ActionButtons
        // While loading is true both buttons are disabled, and they are enabled again when it
        // turns false.
        val `isEnabled` = !loading
        buttons.primaryButton.isEnabled = `isEnabled`
        buttons.secondaryButton.isEnabled = `isEnabled`
    }

    private suspend fun buildExperimentsText(map: Map<String, ExperimentValue>) {
        val collector = `delegate` as FlowCollector<Any?>
        val sb = StringBuilder()
        for ((experimentName, d) in map) {
            // Only entries whose value is ExperimentDisabled are written, and any other value is
            // skipped.
            if (d !is ExperimentDisabled) {
                continue
            }
            // Primary experiments are searched before secondary ones, and first throws
            // NoSuchElementException when the name is in neither registry.
            val experiment = (ExperimentRegistry.primaryExperiments.asSequence() +
                    ExperimentRegistry.secondaryExperiments.asSequence())
                    .first { it.experimentName == experimentName }
            if (experiment.includedInChatInfo) {
                sb.appendLine(experimentName + " - " + d.value + ";")
            }
        }
        val text = sb.toString()
        // Trimming drops the newline left by the last appendLine; an empty map or no matching
        // entries gives an empty string.
        collector.emit(text.trim('\n'))
    }

    private fun renderFaqItems(list: List<FaqItemUi>) {
        val fragment = `captured` as FaqFragment
        val layoutInflater = LayoutInflater.from(fragment.requireContext())
        (fragment.requireBinding() as FragmentFaqBinding).trading.removeAllViews()
        (fragment.requireBinding() as FragmentFaqBinding).account.removeAllViews()
        (fragment.requireBinding() as FragmentFaqBinding).robots.removeAllViews()
        (fragment.requireBinding() as FragmentFaqBinding).depositWithdraw.removeAllViews()
        // All four sections were cleared above, so each new list replaces the items instead of
        // adding to them.
        for (item in list) {
            val parent: ViewGroup = when (item.type) {
                ItemType.TRADING -> (fragment.requireBinding() as FragmentFaqBinding).trading
                ItemType.ACCOUNT -> (fragment.requireBinding() as FragmentFaqBinding).account
                ItemType.ROBOTS -> (fragment.requireBinding() as FragmentFaqBinding).robots
                ItemType.DEPOSITWITHDRAW -> (fragment.requireBinding() as FragmentFaqBinding).depositWithdraw
            }
            val view = layoutInflater.inflate(FaqLayouts.faq_item, null)
            // The view was inflated without a parent, so its params are set here: -1 is
            // match_parent width and -2 is wrap_content height.
            view.layoutParams = LinearLayout.LayoutParams(-1, -2)
            // Each format argument is a string resource id resolved to text; a null list passes no
            // arguments.
            val args = item.formatArgs?.map { fragment.getString(it) } ?: emptyList()
            val string = fragment.getString(item.textRes, *args.toTypedArray())
            view.findViewById<TextView>(FaqIds.faq_item_text).text = string
            // The position counts from 1 within its own section and is taken before adding, so the
            // first trading item gets 1.
            val position = parent.childCount + 1
            view.setOnClickListener(FaqItemClickListener(fragment, item, position, 1))
            parent.addView(view)
        }
    }

    private fun clearChartData() {
        // The chart may have no data yet, and then nothing is cleared.
        val data: BaseChartData? = (`captured` as ChartHolder).chartView().getData() as TradingChartData?
        if (data != null) {
            val entries = data.entries
            if (entries != null) {
                // The entries are cleared in place, and notifyDataChanged then runs whether or not
                // the list existed.
                entries.clear()
            }
            data.notifyDataChanged()
        }
    }

    private fun updateTradeHistory(list: List<*>) {
        (`captured` as TradeHistoryAdapter).setItems(list)
    }

    private fun selectTab(`index`: Int) {
        val tabsView = `captured` as TabsView
        for (layout in tabsView.tabLayouts) {
            // Only ConstraintLayout children count toward the position, so other child views do
            // not shift which tab matches the index.
            layout.children.filterIsInstance<ConstraintLayout>().forEachIndexed { position, child ->
                child.findViewById<TextView>(TabIds.title).isEnabled = `index` == position
                val underline = child.findViewById<View>(TabIds.underline)
                if (`index` == position) {
                    underline.animateShow()
                } else {
                    // Unselected underlines fade to fully transparent.
                    underline.animate().alpha(0F).start()
                }
            }
        }
        (tabsView.bindingHolder.binding!!.pager as ViewPager2).setCurrentItem(`index`)
    }

    private fun updateBackgroundIcon(max: Boolean) {
        // True shows the reduce icon, and false shows the expand icon.
        val i = if (`max`) {
            PlatformDrawables.ic_platform_reduce
        } else {
            PlatformDrawables.ic_platform_expand
        }
        (`captured` as PlatformPanel).toggle.iconView().loadResource(i)
    }

    /**
     * The Unit value carries nothing, and each emission scrolls back to the first item.
     */
    private fun scrollToTop(unit: Unit) {
        (`captured` as RecyclerHolder).recycler.smoothScrollToPosition(0)
    }

    private suspend fun updateCurrencyInfo(model: CommonUser?) {
        val collector = `delegate` as FlowCollector<Any?>
        val repository = (`captured` as BalanceViewModel).currencyRepository as CurrencyRepositoryImpl
        // A null model passes a null currency code to the repository.
        val currencySymbol = repository.getCurrencySymbol(`model`?.getCurrencyCode()).fetch()
        // Plain concatenation, so symbol "$" and balance 10.5 give "$10.5", and a null balance
        // becomes the text "null".
        collector.emit("" + currencySymbol + model?.getRealBalance())
    }

    private suspend fun transformAndEmit(value: Any?) {
        val collector = `delegate` as FlowCollector<Any?>
        // The action runs only for its effect, and its result is dropped. The original value is
        // emitted after the action finishes.
        val action = `captured` as suspend (Any?) -> Any?
        action(value)
        collector.emit(value)
    }

    private suspend fun indexAndEmit(value: Any?) {
        val collector = `delegate` as FlowCollector<Any?>
        val counter = `captured` as IntHolder
        // Post-increment, so the first value gets index 0. After index Int.MAX_VALUE the counter
        // wraps to a negative number, and the next emit throws.
        val res = counter.value++
        if (res < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        collector.emit(IndexedValue(res, value))
    }

}
