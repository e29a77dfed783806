/*
 * Routes each emitted value to one of twelve behaviours chosen by an integer label that is fixed
 * at construction. Each branch casts three untyped captured objects to the types it expects.
 * Labels 0, 7 and 10 pass values on to a downstream collector, and labels 1 to 6, 8 and 9 update
 * views or load a page. Every other label, which is 11 from the two-argument constructor, hands
 * the value to CommonUtils.runUndispatched. A caller must pair each label with captures of the
 * matching types, because emit casts without checks and a mismatch throws ClassCastException on
 * the first emission.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import unnamed.R.drawable as FaqDrawables
import androidx.appcompat.app.AppCompatActivity
import unnamed.DrawableIds4 as AutoTradingDrawables

/**
 * Collector that bundles several small collectors; [label] selects the variant and the
 * meaning of the three captured values.
 */
@Suppress("UNCHECKED_CAST")
class TutorialSuspendLambda : Collector<Any?> {
    /**
     * Selects the branch in emit: 0 to 10 each have their own branch, and any other value falls
     * through to the runUndispatched branch.
     */
    @JvmField
    val label: Int

    /**
     * The three captures have no fixed types, and each branch of emit reads them in its own way;
     * branches 2 to 6, 8 and 9 never read firstCapture.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    @JvmField
    val thirdCapture: Any?

    constructor(label: Int, firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?) {
        // Stores the captures exactly as given with no type checks, so a wrong pairing with label
        // shows up only when emit casts them.
        this.label = label
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Branches 0, 1, 7 and 9 ignore the incoming value entirely and react only to the fact that an
     * emission happened; the other branches cast it to the type they need.
     */
    override suspend fun emit(value: Any?) {
        when (label) {
            0 -> {
                val collector = firstCapture as Collector<Any?>
                val holder = secondCapture as ExperimentsHolder
                val experiment = thirdCapture as Experiment
                // The emitted value is whatever the holder's experiments lookup returns for this
                // experiment's name, not the value that arrived.
                val experimentValue = holder.experiments[experiment.experimentName]
                collector.emit(experimentValue)
            }
            1 -> {
                val controller = firstCapture as WebController
                val webView = secondCapture as WebView
                // Every emission repeats the cookie sync with a fresh value from valueProvider and
                // then calls load with the captured URL, always in that order on the same WebView.
                controller.webViewCustomizer.syncCookies(webView, controller.valueProvider.provideValue())
                val url = thirdCapture as String
                controller.pageLoader.load(webView, url)
            }
            2 -> {
                // The value must be a non-null Boolean, or this cast throws. True disables the
                // button, blanks its text and shows the progress bar; false restores the refresh
                // text and uses GONE, so the bar takes no layout space.
                val isLoading = value as Boolean
                val binding = secondCapture as RefreshBinding
                binding.refreshButton.isEnabled = !isLoading
                val text = if (!isLoading) {
                    (thirdCapture as RefreshController).context.getString(StringResources.refresh_text)
                } else {
                    ""
                }
                binding.refreshButton.text = text
                binding.loadingProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            3 -> {
                val steps = value as InclusionSteps
                val fragment = secondCapture as InclusionFragment
                val binding = thirdCapture as InclusionBinding
                // Each emission rebinds both step items, so the two views always show the latest
                // steps object.
                fragment.bindItem(binding.inclusionStepFirstItem, steps.firstStep)
                fragment.bindItem(binding.inclusionStepSecondItem, steps.secondStep)
            }
            4 -> {
                val state = value as AssetState
                val fragment = secondCapture as AssetLoadingFragment
                // Loading is cleared before the state is inspected, so a NoAsset state also ends
                // the loading indicator.
                fragment.setLoading(false)
                when (state) {
                    is AssetLoaded -> {
                        val binding = thirdCapture as AssetItemBinding
                        TextHelper.setText(binding.assetName, state.asset.name)
                        TextHelper.setText(binding.assetPercents, state.asset.percents)
                        // AutoSelectedAsset is tested inside the AssetLoaded branch. An
                        // auto-selected asset shows the auto label and a local drawable; any other
                        // loaded asset loads its icon from iconUrl. Both calls pass the same
                        // not-loaded drawable as their last argument.
                        val isAutoSelected = state is AutoSelectedAsset
                        binding.assetAutoText.visibility = if (isAutoSelected) View.VISIBLE else View.GONE
                        if (isAutoSelected) {
                            ImageHelper.loadDrawable(
                                binding.assetIcon,
                                AutoTradingDrawables.ic_auto_trading_rule_selection_best_pair,
                                DrawableResources.ic_trading_asset_not_loaded_icon
                            )
                        } else {
                            ImageHelper.loadUrl(
                                binding.assetIcon,
                                state.asset.iconUrl,
                                DrawableResources.ic_trading_asset_not_loaded_icon
                            )
                        }
                    }
                    // NoAsset leaves the name, percents, auto label and icon as the last loaded
                    // state set them.
                    NoAsset -> {}
                }
            }
            5 -> {
                val state = value as ButtonState
                // setOnClickListener makes a View clickable, so the flags are assigned after it
                // and state.isClickable has the final say. A non-clickable state keeps whatever
                // listener was attached earlier.
                if (state.isClickable) {
                    val view = (secondCapture as ActionButtonBinding).actionButton
                    view.setOnClickListener(ButtonStateClickListener(thirdCapture as ActionActivity, state))
                }
                val binding = secondCapture as ActionButtonBinding
                val button = binding.actionButton
                button.isEnabled = state.isEnabled
                button.isActivated = state.isActivated
                button.isClickable = state.isClickable
                val textRes = state.textRes
                // A null textRes gives an empty label rather than null text.
                val text = if (textRes != null) {
                    (thirdCapture as ActionActivity).getString(textRes)
                } else {
                    null
                }
                button.text = text ?: ""
                val activity = thirdCapture as ActionActivity
                // Without a colorRes the primary color is used. The same resource drives both the
                // resolved background color and the stroke, so the two always match.
                val colorRes = state.colorRes ?: ColorResources.primary
                val color = CommonUtils.getColor(activity, colorRes)
                val coloredButton = binding.actionButton
                coloredButton.setBackgroundColor(color)
                coloredButton.setStrokeColorResource(colorRes)
            }
            6 -> {
                // Progress is a fraction of a bar. With bar.max 100, progress 0.456 and
                // currentIndex 2, bars 0 and 1 are full at 100, bar 2 gets 45 because toInt
                // truncates 45.6, and later bars get 0.
                val progress = (value as Number).toFloat()
                val fragment = secondCapture as StoriesFragment
                // Nothing changes when there is no current page or when the pager's adapter is not
                // a StoriesPagerAdapter.
                val page = StoriesFragment.currentPage(fragment)
                if (page != null) {
                    val adapter = (fragment.binding as StoriesBinding).storiesPager.adapter
                    if (adapter is StoriesPagerAdapter) {
                        val position = (thirdCapture as StoriesViewModel).currentIndex.value
                        // Bars before the current story are full, the current one follows the progress.
                        Helpers.children(page.viewBinding.getProgressList())
                            .filter { it is ProgressBar }
                            .forEachIndexed { index, view ->
                                val bar = view as ProgressBar
                                // The index counts ProgressBar children only, because the filter
                                // runs before forEachIndexed; other views in the list do not shift
                                // the positions.
                                bar.progress = when {
                                    index < position -> bar.max
                                    index == position -> (bar.max * progress).toInt()
                                    else -> 0
                                }
                            }
                    }
                }
            }
            7 -> {
                val collector = firstCapture as Collector<Any?>
                val factory = secondCapture as FaqItemsFactory
                val context = factory.context
                // Builds the FAQ in a fixed order: one trading item, three robot items, five
                // account items and three deposit and withdrawal items, twelve in all. The full
                // list is rebuilt and emitted on every call.
                val items = buildList {
                    // The strings in each inner list are resolved from the factory's context while
                    // the list is built, so they follow that context's configuration at the time
                    // of emission.
                    addAll(
                        listOf(
                            FaqItemUi(
                                FaqCategory.TRADING,
                                StringResources.what_is_trading_title,
                                StringResources.what_is_trading_text,
                                FaqDrawables.ic_what_is_trading,
                                listOf(context.getString(AppStringRes.app_name))
                            ),
                            FaqItemUi(
                                FaqCategory.ROBOTS,
                                StringResources.how_to_choose_duration_title,
                                StringResources.how_to_choose_duration_text,
                                FaqDrawables.ic_how_to_choose_duration,
                                listOf(
                                    context.getString(AppStringRes.app_name),
                                    context.getString(AppStringRes.app_name)
                                )
                            ),
                            FaqItemUi(
                                FaqCategory.ROBOTS,
                                StringResources.which_asset_to_choose_title,
                                StringResources.which_asset_to_choose_text,
                                FaqDrawables.ic_asset_to_choose,
                                listOf(context.getString(AppStringRes.app_name))
                            )
                        )
                    )
                    add(
                        FaqItemUi(
                            FaqCategory.ROBOTS,
                            StringResources.which_strategy_choose_title,
                            StringResources.which_strategy_choose_text,
                            FaqDrawables.ic_which_strategy_to_choose,
                            listOf(context.getString(AppStringRes.app_name))
                        )
                    )
                    // The deposit values provider is read only for the minimum-deposit item at the
                    // end of the list.
                    val depositValues = thirdCapture as DepositValuesProvider
                    // The minimum deposit comes from Helpers and is cut to an Int before
                    // formatting, so a loaded value of 10.9 is shown as 10.
                    addAll(
                        listOf(
                            FaqItemUi(
                                FaqCategory.ACCOUNT,
                                StringResources.what_is_demo_title,
                                StringResources.what_is_demo_text,
                                FaqDrawables.ic_what_is_demo_acc
                            ),
                            FaqItemUi(
                                FaqCategory.ACCOUNT,
                                StringResources.how_to_activate_my_acc_title,
                                StringResources.how_to_activate_my_acc_text,
                                FaqDrawables.ic_how_to_activate_acc,
                                listOf(
                                    context.getString(AppStringRes.app_name),
                                    context.getString(AppStringRes.platform_name),
                                    context.getString(AppStringRes.app_name)
                                )
                            ),
                            FaqItemUi(
                                FaqCategory.ACCOUNT,
                                StringResources.which_platform_account_title,
                                StringResources.which_platform_account_text,
                                FaqDrawables.ic_which_oplymp_trade_acc_are_suitable,
                                listOf(
                                    context.getString(AppStringRes.platform_name),
                                    context.getString(AppStringRes.app_name),
                                    context.getString(AppStringRes.app_name)
                                ),
                                listOf(AppStringRes.platform_name)
                            ),
                            FaqItemUi(
                                FaqCategory.ACCOUNT,
                                StringResources.how_to_verify_my_acc_title,
                                StringResources.how_to_verify_my_acc_text,
                                FaqDrawables.ic_how_to_verify_acc,
                                listOf(
                                    context.getString(AppStringRes.platform_name),
                                    context.getString(AppStringRes.platform_name)
                                )
                            ),
                            FaqItemUi(
                                FaqCategory.ACCOUNT,
                                StringResources.can_a_robot_be_used_title,
                                StringResources.can_a_robot_be_used_text,
                                FaqDrawables.ic_can_robot_be_used_on_platform,
                                listOf(
                                    context.getString(AppStringRes.platform_name),
                                    context.getString(AppStringRes.platform_name)
                                )
                            ),
                            FaqItemUi(
                                FaqCategory.DEPOSITWITHDRAW,
                                StringResources.how_to_make_deposit_title,
                                StringResources.how_to_make_deposit_text,
                                FaqDrawables.ic_how_to_make_deposit,
                                listOf(context.getString(AppStringRes.app_name))
                            ),
                            FaqItemUi(
                                FaqCategory.DEPOSITWITHDRAW,
                                StringResources.how_long_does_it_take_title,
                                StringResources.how_long_does_it_take_text,
                                FaqDrawables.ic_how_long_does_it_take_to_withdraw,
                                listOf(
                                    context.getString(AppStringRes.platform_name),
                                    context.getString(AppStringRes.platform_name)
                                )
                            ),
                            FaqItemUi(
                                FaqCategory.DEPOSITWITHDRAW,
                                StringResources.what_is_the_minimum_deposit_title,
                                StringResources.what_is_the_minimum_deposit_text,
                                FaqDrawables.ic_what_is_the_minimum_deposit_amount,
                                listOf(
                                    factory.formatAmount(
                                        (Helpers.loadMinimumDeposit(depositValues) as Number).toInt()
                                    )
                                )
                            )
                        )
                    )
                }
                // The collector receives a newly built list on each emission and never a shared
                // instance.
                collector.emit(items)
            }
            8 -> {
                val pair = value as Pair<*, *>
                val binding = secondCapture as StatusBinding
                // The pair's first element becomes the text. Its second element picks the color:
                // true is green, false is the error color and null is white.
                binding.statusText.text = pair.first as CharSequence?
                val isPositive = pair.second as Boolean?
                val colorRes = when (isPositive) {
                    true -> ColorResources.green
                    false -> ColorResources.error
                    null -> ColorResources.white
                }
                // thirdCapture must be an AppCompatActivity, which is used only to resolve the
                // color resource.
                val color = CommonUtils.getColor(thirdCapture as AppCompatActivity, colorRes)
                binding.statusText.setTextColor(color)
            }
            9 -> {
                (secondCapture as HistoryBinding).recyclerView.scrollToPosition(0)
                val fragment = thirdCapture as HistoryFragment
                // historyAdapter must be set; otherwise the !! throws NullPointerException after
                // the list has already been scrolled to the top.
                val adapter = fragment.historyAdapter!! as HistoryAdapter
                adapter.selectedPosition.update(0)
                // Collections.fill needs a List, so scrollOffsets.values must be a mutable list.
                // Every saved offset becomes 0 while the list keeps its size.
                Collections.fill(adapter.scrollOffsets.values, 0)
                // The reload runs last, so it starts from the reset selection and the zeroed
                // offsets.
                fragment.reloadHistory()
            }
            10 -> {
                val distinct = secondCapture as DistinctFlow
                // The key comes from keySelector, and the previous key is held in the shared
                // ValueRef. Symbols.NONE means nothing has passed yet, so the first value always
                // goes through. For example, with keys a, a, b only the first a and the b are
                // emitted.
                val key = distinct.keySelector.invoke(value)
                val previousKey = thirdCapture as ValueRef
                val previous = previousKey.value
                // Pass the value on only when its key differs from the last emitted one.
                if (previous === Symbols.NONE ||
                    !distinct.equivalence.areEquivalent(previous, key)
                ) {
                    // The key is stored before the value is emitted downstream, so the next value
                    // is compared with this key even if the downstream emit throws.
                    previousKey.value = key
                    (firstCapture as Collector<Any?>).emit(value)
                }
            }
            else -> {
                // Any label outside 0 to 10 lands here. With the two-argument constructor this is
                // label 11, which passes the context, the value, the count computed at
                // construction and the stored emitter to runUndispatched.
                CommonUtils.runUndispatched(
                    firstCapture as CoroutineContext,
                    value,
                    secondCapture,
                    thirdCapture as suspend (Any?) -> Unit
                )
            }
        }
    }

    /**
     * Fixes label 10 and fills the captures in the order that branch reads them. Unless the
     * ValueRef starts at Symbols.NONE, the first value is compared against whatever key it already
     * holds.
     */
    constructor(distinct: DistinctFlow, previousKey: ValueRef, collector: Collector<Any?>) {
        label = 10
        secondCapture = distinct
        thirdCapture = previousKey
        firstCapture = collector
    }

    /**
     * Fixes label 11 and computes ThreadContexts.count once, here rather than on every emission.
     * The emitter lambda only forwards each value to the collector.
     */
    constructor(collector: Collector<Any?>, context: CoroutineContext) {
        label = 11
        firstCapture = context
        secondCapture = ThreadContexts.count(context)
        val emitter: suspend (Any?) -> Unit = { collector.emit(it) }
        thirdCapture = emitter
    }
}
