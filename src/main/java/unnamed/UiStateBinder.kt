/*
 * Routes each value a flow emits into one of many UI updates, chosen by the integer switch fixed
 * at construction. Each branch casts the incoming value to the state type it expects and casts r
 * to the fragment, binding or helper it changes. Seven branches also cast v to a downstream
 * FlowCollector and forward a derived value instead of touching views. Most branches write to
 * views, adapters or dialogs, so emit has to run on the Android main thread. If switch does not
 * match the real types of value, v or r, the first cast in the branch throws and nothing is
 * updated.
 */
package unnamed

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.materialswitch.MaterialSwitch
import java.util.ArrayList
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * switch never changes, so one instance runs the same branch for every value it receives. r is
 * read by every branch. v is read only by branches 3, 5, 11, 17, 18, 25 and 26, where it must be a
 * FlowCollector of the type that branch emits.
 */
class UiStateBinder(
    @JvmField val switch: Int,
    @JvmField val v: Any?,
    @JvmField val r: Any?
) : FlowCollector<Any?> {
    /**
     * Values 0 to 28 each pick a dedicated branch. Any other switch value falls through to the
     * selectable-list branch at the end, so an unexpected number is not rejected but handled as
     * that case.
     */
    override suspend fun emit(value: Any?) {
        when(switch) {
            0 -> {
                val state = value as ChatState
                val cardItem = r as ChatFragment
                val adapter = (cardItem.requireBinding() as ChatBinding).recyclerView.adapter as ChatAdapter
                // The message list is submitted first, so the scroll calls below run after the
                // adapter has the new messages.
                adapter.submitList(state.messages)

                fun scrollToLastMessage() {
                    cardItem.scrollToLastMessage()
                }

                // Fades the button layout out only when it is currently visible, then scrolls.
                // When the layout is already hidden it only scrolls, so both paths keep the last
                // message in view.
                fun hideButtons() {
                    val layout = (cardItem.requireBinding() as ChatBinding).layout
                    if (layout.visibility == View.VISIBLE) {
                        // The transition is begun before visibility is set to GONE below, so that
                        // change is the one it covers. Hiding uses a 100 duration, against 500
                        // when showing.
                        TransitionHelper.beginDelayedTransition(
                            (cardItem.requireBinding() as ChatBinding).rootView,
                            FadeTransition().apply {
                                this.duration = 100
                                // fade out
                                mode = 2
                            }
                        )
                        layout.visibility = View.GONE
                        scrollToLastMessage()
                    } else {
                        scrollToLastMessage()
                    }
                }

                // A non-empty button list shows the layout with a fade-in. An empty list goes
                // through hideButtons instead.
                if (state.buttons.isNotEmpty()) {
                    TransitionHelper.beginDelayedTransition(
                        (cardItem.requireBinding() as ChatBinding).rootView,
                        FadeTransition().apply {
                            this.duration = 500
                            // fade in
                            mode = 1
                            // addTarget limits the fade to the button layout, so other views
                            // changed in the same frame are not faded.
                            val layout = (cardItem.requireBinding() as ChatBinding).layout
                            addTarget(layout)
                            // With exactly one button, the fade-in waits 1500 before it starts.
                            // With two or more buttons it starts at once.
                            if (state.buttons.size == 1) {
                                startDelay = 1500
                            }
                        }
                    );

                    // Each button's visibility is decided on its own by membership in
                    // state.buttons. confirmButton is shown for READY_CREATE_ACC, activeButton for
                    // REGISTER and passiveButton for LOGIN. For example, buttons = [LOGIN] shows
                    // only passiveButton and hides the other two, and the 1500 delay applies. A
                    // non-empty list holding none of these three types still makes the layout
                    // visible, with every button hidden.
                    val registerButton = (cardItem.requireBinding() as ChatBinding).confirmButton;
                    registerButton.visibility = if (state.buttons.contains(ChatButtonType.READY_CREATE_ACC)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    val createButton = (cardItem.requireBinding() as ChatBinding).activeButton
                    createButton.visibility = if (state.buttons.contains(ChatButtonType.REGISTER)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    val loginButton = (cardItem.requireBinding() as ChatBinding).passiveButton
                    loginButton.visibility = if (state.buttons.contains(ChatButtonType.LOGIN)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    (cardItem.requireBinding() as ChatBinding).layout.visibility = View.VISIBLE

                    // The scroll runs after the layout becomes visible, so the last message stays
                    // visible above the buttons.
                    scrollToLastMessage()
                } else {
                    hideButtons()
                }
            }
            1 -> {
                // true shows the loading view and false hides it, because setHidden receives the
                // negated value.
                val visible = value as Boolean
                val cardItem = r as LoadingFragment
                ViewVisibility.setHidden(
                    cardItem.loadingController.loadingView(), !visible
                )
            }
            2 -> {
                // The cast checks only that the value is a List. Element types are not checked at
                // runtime because of type erasure.
                val setOfConverted = value as List<Nothing>
                val chatView = r as RecordListFragment
                (chatView.requireAdapter() as RecordListAdapter).submitList(
                    setOfConverted
                )
            }
            3 -> {
                // A null key skips the lookup and emits nothing. If several indicators share the
                // key, firstOrNull picks the earliest one in the list.
                val value = value as String?
                val view = r as IndicatorRegistry
                val loCo: FlowCollector<IndicatorEntry> =
                    v as FlowCollector<IndicatorEntry>
                // Emits only when an entry with the given key exists
                value
                    ?.let { key -> view.indicators.firstOrNull { it.technicalIndicator().getIndicatorKey() == key } }
                    ?.let { loCo.emit(it) }
            }
            4 -> {
                val data = value as IndicatorConfigState
                val view = r as IndicatorManualConfigFragment
                val binding = view.requireViewBinding() as IndicatorManualConfigBinding
                // The title is formatted from a string resource with the indicator name as its
                // argument. The parameter list is submitted afterwards from a fresh binding
                // lookup.
                val text = view.getString(Strings.indicator_settings_title, data.indicatorName)
                binding.titleText.text = text

                val binding2 = view.requireViewBinding() as IndicatorManualConfigBinding
                val adapter = binding2.paramsRecycler.adapter as IndicatorManualConfigAdapter
                adapter.submitList(data.params)
            }
            5 -> {
                val indicIn = value as List<IndicatorListItem>
                val loclIn: FlowCollector<Int> = v as FlowCollector<Int>
                val view = r as IndicatorInfo
                // Holds the index of the first item whose indicator key equals view.key, or -1
                // when none matches. For example, keys [a, b, c] with view.key = b emit 1. The
                // value is emitted whether or not a match was found.
                var i = -1
                for ((ii, item) in indicIn.withIndex()) {
                    if (item.indicator.key == view.key) {
                        i = ii
                        break
                    }
                }
                loclIn.emit(i)
            }
            6 -> {
                val data = value as List<IndicatorListItem>
                val view = r as UngroupedIndicatorsFragment
                val binding = view.requireBinding() as UngroupedIndicatorsBinding
                val adapter = binding.indicatorsRecycler.adapter as IndicatorAdapter
                val filterComp = view.viewModel as IndicatorSelectionViewModel
                val filterType = view.indicatorType as IndicatorType
                // An item is kept if its types include the tab's type, COMBINATION or
                // FULL_INDICATOR_PACK. So combination and full-pack items appear on every tab. For
                // example, with filterType POPULAR, an item typed only COMBINATION is kept.
                val filteredDat = data.filter { strats ->
                    strats.indicator.types.any {
                        it == filterType
                    }||
                    strats.indicator.types.any {
                        it == IndicatorType.COMBINATION
                    } || strats.indicator.types.any {
                        it == IndicatorType.FULL_INDICATOR_PACK
                    }
                }
                // The POPULAR tab sorts with a different IndicatorComparator argument than every
                // other tab.
                val overview = if (filterType == IndicatorType.POPULAR) {
                    filteredDat.sortedWith(IndicatorComparator(4))
                } else {
                    filteredDat.sortedWith(IndicatorComparator(3))
                }

                // The search runs after filtering, so a summary item that failed the type filter
                // is never reinstated.
                val overviewBuffer = overview.find {
                    it.indicator.key == "summary"
                }

                // The summary entry always goes first
                val finalData = ArrayList(overview)
                // Copying into an ArrayList gives a mutable list to reorder. If no summary item
                // exists, remove(null) leaves the list unchanged and nothing is prepended. For
                // example, sorted [x, summary, y] becomes [summary, x, y].
                finalData.remove(overviewBuffer)
                overviewBuffer?.let { finalData.add(0, it) }

                adapter.submitList(finalData)
            }
            7 -> {
                // The number is truncated to an Int and used both as the tab index and as the
                // pager page, so the two stay in step.
                val value = (value as Number).toInt()
                val view: TabsFragment = r as TabsFragment
                val current = view.requireViewBinding() as TabsBinding
                current.tabLayout.selectTab(
                    current.tabLayout.getTabAt(value),
                    true
                )

                current.viewPager.setCurrentItem(
                    value,
                    view.smoothScrollEnabled
                )
                // The flag is read for this move and then forced back to true. A false value
                // therefore affects only one page change.
                view.smoothScrollEnabled = true
            }
            8 -> {
                val info = value as IndicatorInfo
                val baseBinding = ((r as IndicatorDetailsFragment).requireViewBinding() as IndicatorDetailsBinding).indicatorDetailsView
                val holder = BindingViewHolder(baseBinding)
                val detailsBinding = holder.binding as IndicatorDetailsViewBinding
                // The views are reached through a BindingViewHolder that wraps the details view.
                // The context comes from the scroll root and is used for every string lookup
                // below.
                val context = (detailsBinding.scrollRoot as NestedScrollView).context

                (detailsBinding.indicatorDetailsTitle as TextView).text = context
                    .getString(info.titleRes)

                (detailsBinding.indicatorDetailsBottomCard as CardView).visibility =
                    if (info.key == "summary") View.VISIBLE else View.GONE

                // For the "summary" key, the icon file is swapped for signal_true.png in the same
                // directory as iconUrl. For example, "a/b/icon.png" becomes "a/b/signal_true.png".
                // If iconUrl has no '/', substringBeforeLast returns the whole string, giving
                // "icon.png/signal_true.png".
                ImageLoader.loadImage(
                    detailsBinding.indicatorDetailsIcon,
                    if (info.key == "summary") {
                        "${info.iconUrl.substringBeforeLast('/')}/signal_true.png"
                    } else {
                        info.iconUrl
                    }
                )

                // Only the summary illustration is loaded with a placeholder drawable. Other
                // indicators load the URL directly. The lock icon below stays hidden for summary
                // even when the indicator is locked.
                if (info.key == "summary") {
                    ImageLoader.loadWithPlaceholder(
                        detailsBinding.indicatorDetailsPageIllustration as ShapeableImageView,
                        info.illustrationUrl,
                        Drawables.ic_indicators_summary_details_placeholder
                    )
                } else {
                    ImageLoader.loadUrl(
                        detailsBinding.indicatorDetailsPageIllustration as ShapeableImageView,
                        info.illustrationUrl
                    )
                }

                (detailsBinding.indicatorDetailsLockIcon as ImageView).visibility =
                    if (info.isLocked && info.key != "summary") View.VISIBLE else View.GONE

                val typesLayout = detailsBinding.indicatorDetailsTypes as LinearLayout
                // Old chips are removed first, so repeated emissions replace the type chips
                // instead of adding to them. One chip is then inflated per entry in info.types, in
                // list order.
                typesLayout.removeAllViews()
                info.types.forEach {
                    IndicatorTypeChipBinding.inflate(
                        LayoutInflater.from(typesLayout.context),
                        typesLayout
                    ).apply {
                        label.text = context
                            .getString(IndicatorTypeTexts.titleRes(it))
                    }.let {
                        typesLayout.addView(it.rootView)
                    }
                }

                // When descriptionRes is null, the description text is left as it was, which may
                // be the text from an earlier indicator.
                info.descriptionRes?.let {
                    detailsBinding.indicatorDetailsDescription.text = context
                        .getString(it.toInt())
                }

                ((r as IndicatorDetailsFragment).requireViewBinding() as IndicatorDetailsBinding).indicatorDetailsSelectionButton.visibility =
                    if (info.isLocked) View.INVISIBLE else View.VISIBLE
                ((r as IndicatorDetailsFragment).requireViewBinding() as IndicatorDetailsBinding).indicatorDetailsActivationButton.visibility =
                    if (!info.isLocked) View.INVISIBLE else View.VISIBLE
                ((r as IndicatorDetailsFragment).requireViewBinding() as IndicatorDetailsBinding).indicatorDetailsActivationButton.setText(
                    if (info.key == "summary" && ((r as IndicatorDetailsFragment).viewModel as IndicatorDetailsViewModel).summaryLocked.value as Boolean) {
                        // The selection and activation buttons swap on isLocked, and INVISIBLE
                        // keeps the hidden one's space in the layout. The unlock label is used
                        // only for the summary key while the view model's summaryLocked is true.
                        // Every other case, including a locked non-summary indicator, gets
                        // activate_text.
                        Strings.unlock_btn
                    } else {
                        Strings.activate_text
                    }
                )
            }
            9 -> {
                val setOfConverted = value as List<IndicatorListItem>
                val chatView = r as IndicatorListFragment
                (chatView.requireAdapter() as IndicatorAdapter).submitList(
                    setOfConverted
                )
            }
            10 -> {
                val data = value as SectionState
                val view = r as SectionListFragment
                val forwBinding = view.requireAdapter() as SectionListAdapter
                // The items go to the adapter and the header text to the binding. These two writes
                // do not depend on each other.
                forwBinding.submitList(data.items)

                val backBinding = view.requireViewBinding() as SectionListBinding
                backBinding.headerText.text = data.header
            }
            11 -> {
                val lochn: FlowCollector<Any> = v as FlowCollector<Any>
                // true forwards the enabledOption and false the disabledOption of the same options
                // object.
                if (value as Boolean) {
                    val view = r as ModeSelector
                    lochn.emit(view.options.enabledOption)
                } else {
                    val view = r as ModeSelector
                    lochn.emit(view.options.disabledOption)
                }

            }
            12 -> {
                val dataState = value as InfoDialogState
                val view = r as OverviewFragment
                // Each emission builds and shows a new dialog, so receiving the same state twice
                // shows two dialogs. This screen passes 0 as the second InfoDialogContent
                // argument.
                InfoDialogFactory
                    .create(
                        view.requireContext(),
                        InfoDialogContent(dataState, 0)
                    )
                    .show()
            }
            13 -> {
                // The emitted value is ignored, and every emission triggers one shake of the
                // layout.
                UiHelpers.shake(
                    (r as AssetValueBinding).assetValueLayout
                )
            }
            14 -> {
                // The view binding is looked up again for each field. For the one-click switch,
                // the old listener is cleared before isChecked is set, so setting it in code does
                // not fire a listener. A new listener holding the current summary is then
                // attached.
                val di = value as InvestmentSummary
                val view = r as InvestmentSummaryFragment

                // If both titleImageUrl and titleImageRes are set, both loads are started on the
                // same view, and the resource load is issued second.
                if (di.titleImageUrl != null) {
                    ImageLoader.loadUrl(
                        (view.requireViewBinding() as InvestmentSummaryBinding).titleImage,
                        di.titleImageUrl
                    )
                }
                if (di.titleImageRes != null) {
                    ImageLoader.loadResource(
                        (view.requireViewBinding() as InvestmentSummaryBinding).titleImage,
                        di.titleImageRes.toInt()
                    )
                }

                // Both parts are joined with one space, and only the highlight is coloured with
                // the theme's primary colour. For example, prefix "Buy" and highlight "Gold" give
                // "Buy Gold" with "Gold" coloured, because the span runs from 0 to the highlight's
                // own length.
                if (di.titlePrefix != null && di.titleHighlight != null) {
                    (view.requireViewBinding() as InvestmentSummaryBinding).titleText.text = SpannableStringBuilder().apply {
                        append(di.titlePrefix)
                        append(" ")
                        append(
                            SpannableString(
                                di.titleHighlight
                            ).apply {
                                setSpan(
                                    ForegroundColorSpan(
                                        ThemeUtils.resolveColor(
                                            view,
                                            ThemeAttrs.primary
                                        )
                                    ),
                                    0,
                                    length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        )

                    }
                }
                // A non-null titleRes is written after the spannable title, so it replaces that
                // title when both are present.
                if (di.titleRes != null) {
                    (view.requireViewBinding() as InvestmentSummaryBinding).titleText.text =
                        view.getString(di.titleRes.toInt())
                }

                (view.requireViewBinding() as InvestmentSummaryBinding).initialAmountRow.rowTitle
                    .setText(
                        Strings.initial_amount_title
                    )
                ((view.requireViewBinding() as InvestmentSummaryBinding).initialAmountRow.rowValue as TextView).text =
                    di.initialAmount

                (view.requireViewBinding() as InvestmentSummaryBinding).durationRow.rowTitle.setText(
                    Strings.duration_title
                )
                ((view.requireViewBinding() as InvestmentSummaryBinding).durationRow.rowValue as TextView).text =
                    DurationFormatter.format(
                        view.requireContext(),
                        di.durationSeconds.toDuration(DurationUnit.SECONDS)
                    )
                (view.requireViewBinding() as InvestmentSummaryBinding).strategyRow.rowTitle.setText(
                    Strings.strategy_text
                )
                // A null strategy leaves the strategy value text as it was.
                di.strategy?.let {
                    ((view.requireViewBinding() as InvestmentSummaryBinding).strategyRow.rowValue as TextView).text =
                        view.getString(it.titleRes)
                }

                (view.requireViewBinding() as InvestmentSummaryBinding).indicatorRow.rowTitle.setText(
                    Strings.indicator_title
                )

                ((view.requireViewBinding() as InvestmentSummaryBinding).indicatorRow.rowValue as TextView).text =
                    if (di.indicator.key == "summary")
                        // The summary indicator shows a dedicated label instead of its titleRes.
                        // The row accessory is hidden, and tapping the container is handled by a
                        // dispatcher that holds this summary.
                        view.getString(Strings.current_investment_summary_indicator)
                    else
                        view.getString(di.indicator.titleRes)
                (view.requireViewBinding() as InvestmentSummaryBinding).indicatorRow.rowAccessory.visibility =
                    View.GONE


                (view.requireViewBinding() as InvestmentSummaryBinding).indicatorContainer.setOnClickListener(
                    ClickListenerDispatcher(6, view, di)
                )

                (view.requireViewBinding() as InvestmentSummaryBinding).oneClickDealsRow.rowTitle.setText(
                    Strings.one_click_deals_text
                )
                ((view.requireViewBinding() as InvestmentSummaryBinding).oneClickDealsRow.rowValue as TextView).setText(
                    Strings.open_deals_without_confirm
                )
                ((view.requireViewBinding() as InvestmentSummaryBinding).oneClickDealsRow.rowAccessory as MaterialSwitch).setOnCheckedChangeListener(null)
                ((view.requireViewBinding() as InvestmentSummaryBinding).oneClickDealsRow.rowAccessory as MaterialSwitch).isChecked =
                    di.oneClickDeals
                ((view.requireViewBinding() as InvestmentSummaryBinding).oneClickDealsRow.rowAccessory as MaterialSwitch).setOnCheckedChangeListener(
                    OneClickDealsSwitchListener(view, di)
                )

            }
            15 -> {
                val vd = value as RobotEvent
                // The event and the handler are passed together to RobotEventHandler.handleEvent.
                // This branch touches no views itself.
                RobotEventHandler.handleEvent(
                    r as RobotEventHandler,
                    vd
                )
            }
            16 -> {
                val data = value as List<FeatureLine>
                val view = r as FeaturesFragment
                val binding = view.requireBinding() as FeaturesBinding
                // There are exactly three slots. zip stops at the shorter list, so extra features
                // are dropped. With fewer than three features, the remaining slots keep their
                // previous text and icon.
                val ids = listOf(
                    binding.firstFeature.featureText to binding.firstFeature.featureIcon,
                    binding.secondFeature.featureText to binding.secondFeature.featureIcon,
                    binding.thirdFeature.featureText to binding.thirdFeature.featureIcon
                )
                data.zip(ids).forEach { (item, ids) ->
                    ids.first.text = view.getString(item.formatRes).format(
                        *item.formatArgs.map {
                            // Each format argument is resolved to text with the fragment's
                            // context, then spread into String.format on the resource string in
                            // argument order.
                            TextSourceResolver.resolve(view.requireContext(), it)
                        }.toTypedArray()
                    )
                    ImageLoader.loadResource(
                        ids.second,
                        item.iconRes
                    )

                }
            }
            17 -> {
                val sel = value as IndicatorInfo
                // The cast requires the concrete DefaultScreenConfigProvider. Any other
                // ScreenConfigProvider implementation makes the cast throw.
                val selectedIndicatorsFlow =
                    (r as ScreenConfigProvider) as DefaultScreenConfigProvider
                val completeSFlowValue = AppScreen.CURRENT_INVESTMENT
                val loclIn: FlowCollector<Boolean> = v as FlowCollector<Boolean>

                // Emits true only when the CURRENT_INVESTMENT screen config is enabled and the
                // selected indicator is BBands. Every other case emits false.
                loclIn.emit(
                    selectedIndicatorsFlow.configFor(completeSFlowValue).isEnabled &&
                            sel.key == TechnicalIndicator.BBands.getIndicatorKey()
                )
            }
            18 -> {
                val indicator = value as InvestmentItem
                val registryEntry: DisplaySettings =
                    (r as InvestmentRowMapper).settingsSource.loadSettings()

                // The display settings are loaded on every emission, so a settings change applies
                // to the next item mapped. The display settings pick profit or change text, and a
                // null from either becomes "0%".
                val theInitialPrice = if (registryEntry.showProfit) {
                    indicator.profitText()
                } else {
                    indicator.changeText()
                } ?: "0%"

                val indicatorPsrRes = InvestmentRow(
                    indicator.id,
                    indicator.asset.displayName(),
                    theInitialPrice
                )

                (v as FlowCollector<InvestmentRow>).emit(indicatorPsrRes)
            }
            19 -> {
                val state = value as ConnectionState
                val view = r as ConnectionFragment
                val binding = view.requireBinding() as ConnectionBinding
                binding.statusText.text = kotlin.run {
                    // isConnecting is checked first, so a state that is connecting gets the
                    // formatted platform message even if it is also a SearchingSignalState. Any
                    // other state writes the current text back to the view unchanged.
                    if (state.isConnecting()) {
                        val link = view.getString(Strings.connecting_to_the_platform)
                        val platform = view.getString(BrandStrings.platform_name)

                        String.format(link, platform)
                    } else if (state is SearchingSignalState) {
                        val link = view.getString(Strings.searching_for_a_signal)
                        link
                    } else {
                        binding.statusText.text
                    }
                }
            }
            20 -> {
                val hoursEnabled = value as Boolean
                ((r as TradingHoursFragment).requireBinding() as TradingHoursBinding).hoursWarning.root
                    .visibility = if (hoursEnabled) View.GONE else View.VISIBLE
            }
            21 -> {
                // The number is read as a Double and then truncated by toLong. For example, 12.9
                // sets a maximum of 12. The filters array replaces any filters set earlier.
                val partitions = (value as Number).toDouble()
                val view = r as AmountInputBinding
                view.amountInput.filters = arrayOf<InputFilter>(
                    AmountInputFilter(0),
                    MaxValueInputFilter(partitions.toLong(), 1)
                )
            }
            22 -> {
                val infoState = value as InfoDialogState

                // Each emission shows a new dialog. This screen passes 1 as the second
                // InfoDialogContent argument.
                val viewModel = r as SetupFragment

                InfoDialogFactory
                    .create(
                        viewModel.requireContext(),
                        InfoDialogContent(infoState, 1)
                    )
                    .show()
            }
            23 -> {
                // The strategy card's contents are bound by the shared helper. This branch only
                // picks the container and the strategy.
                UiHelpers.bindStrategyInfo(
                    (r as RobotTradingBinding).robotTradingStrategySelectionInfoContainer,
                    value as TradingStrategy
                )
            }
            24 -> {
                val loadState = value as InfoDialogState
                val view = r as SummaryFragment
                // Each emission shows a new dialog. This screen passes 2 as the second
                // InfoDialogContent argument.
                InfoDialogFactory
                    .create(
                        view.requireContext(),
                        InfoDialogContent(loadState, 2)
                    )
                    .show()
            }
            25 -> {
                val loclIn: FlowCollector<Unit> = v as FlowCollector<Unit>
                // Values arriving while isVisible is false are dropped, not queued. Only emissions
                // made while the screen is visible reach the collector.
                if ((r as ScreenStateHolder).isVisible.value) {
                    loclIn.emit(value as Unit)
                }
            }
            26 -> {
                val idFrom = value as String
                // The string is parsed into an IdMessage and its id is forwarded as an Int. Any
                // exception thrown by the parser is not caught here and propagates out of emit.
                val dashPart = (r as MessageDecoder).jsonParser.fromJson(
                    IdMessage::class.java,
                    idFrom
                ) as IdMessage

                (v as FlowCollector<Int>).emit(dashPart.id.toInt())
            }
            27 -> {
                val vipStrategy = value as TradingStrategy

                val view = r as TradingStrategiesFragment
                val binding14 = (view.requireViewBinding() as TradingStrategiesBinding)
                    .tradingStrategiesSelectionView
                // As in the indicator details branch, the views come from a BindingViewHolder
                // wrapping the selection view, and its itemView context serves every lookup.
                val holder = BindingViewHolder(binding14)
                val context = holder.itemView.context
                val strategyBinding = holder.binding as TradingStrategyViewBinding

                strategyBinding.strategySelectionTitle.text =
                    context.getString(vipStrategy.titleRes)

                ImageLoader.loadCroppedWithPlaceholder(
                    strategyBinding.strategySelectionPageIllustration,
                    vipStrategy.pageIllustrationUrl,
                    Drawables.strategy_wide_placeholder
                )

                strategyBinding.strategySelectionIllustration.apply {
                    background = ResourceUtils.getDrawable(context, vipStrategy.illustrationBackgroundRes)

                    ImageLoader.loadImage(this, vipStrategy.illustrationUrl)
                }

                strategyBinding.strategySelectionLockIcon.visibility =
                    if (vipStrategy.isLocked) View.VISIBLE else View.GONE
                strategyBinding.strategySelectionDescription.text =
                    context.getString(vipStrategy.descriptionRes)
                // The risk icon is set and shown only when the risk level has an icon resource.
                // Otherwise it is hidden and its drawable is left untouched.
                vipStrategy.riskLevel.getIconImageRes()?.let {
                    strategyBinding.strategySelectionRiskIcon.let { imageView ->
                        ImageLoader.setDrawableRes(
                            imageView,
                            it.toInt()
                        )
                    }
                }
                strategyBinding.strategySelectionRiskIcon.visibility =
                    vipStrategy.riskLevel.getIconImageRes()?.let { View.VISIBLE } ?: View.GONE
                strategyBinding.strategySelectionRiskTitle.apply {
                    text = context.getString(vipStrategy.riskLevel.getTitleTextRes())
                    setTextColor(context.getColor(vipStrategy.riskLevel.getTitleTextColor()))
                }
                // The lower description text is always formatted, but it is hidden when the mode
                // is WITHOUT. The buttons below swap on isLocked in the same way as in the
                // indicator details branch.
                strategyBinding.strategySelectionPageLowerDescription.apply {
                    text = context.getString(
                        vipStrategy.lowerDescriptionRes,
                        vipStrategy.lowerDescriptionArg
                    )
                    visibility = vipStrategy.mode.let {
                        if (it == StrategyMode.WITHOUT) View.GONE else View.VISIBLE
                    }
                }

                ((r as TradingStrategiesFragment).requireViewBinding() as TradingStrategiesBinding).tradingStrategiesSelectionButton.visibility =
                    if (vipStrategy.isLocked) View.INVISIBLE else View.VISIBLE
                ((r as TradingStrategiesFragment).requireViewBinding() as TradingStrategiesBinding).tradingStrategiesActivationButton.visibility =
                    if (!vipStrategy.isLocked) View.INVISIBLE else View.VISIBLE
            }

            28 -> {
                // As in branch 2, only the List type is checked at runtime, and the list is handed
                // to the entry adapter as is.
                val setOfConverted = value as List<Nothing>
                val chatView = r as EntryListFragment
                (chatView.requireAdapter() as EntryListAdapter).submitList(
                    setOfConverted
                )
            }


            else -> {

                // Reached for switch 29 and any other value not listed above. The selection is
                // assigned before submitList, so it is already set on the adapter when the new
                // items are handed over.
                val setOfConverted = value as SelectableListState
                val chatView = r as SelectableListFragment
                (chatView.requireAdapter() as SelectableListAdapter).apply {
                    this.selection = setOfConverted.selection
                }.submitList(
                    setOfConverted.items
                )
            }
        }
    }
}
