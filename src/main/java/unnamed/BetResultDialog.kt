/*
 * Shows a bottom sheet that summarizes a finished bet: asset, stake, direction, outcome, open and
 * close times, strike and close price, and a price chart loaded in the background. onCreateView
 * inflates the layout, checks that each required child view exists, and packs the views into
 * `binding`. onViewCreated fills the static fields from `params` and starts collectChartState.
 * That method hides the chart views behind a shimmer, calls `params.candlesAsync()` on the IO
 * dispatcher, and then either shows an error container or hands the data to drawChart. Every later
 * method dereferences `binding` and `params` with `!!`, so they rely on onCreateView having run
 * and on `params` being non-null.
 */
package unnamed

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.api.feature.graphic.charts.TradingHistoryLineChart
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import unnamed.LineDataSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.R.color as DialogColorResources
import unnamed.R.drawable as PlaceholderDrawables

/**
 * Everything the sheet displays comes from `params`, and the chart is fetched through it. The
 * default of null exists so the class can be built without arguments, and onCreate dismisses the
 * sheet in that case.
 */
class BetResultDialog(val params: BetResultBottomSheetParams? = null) : BottomSheetDialogFragment() {

    companion object {

        val defaultFlag: Int
            get() = 0

        /**
         * The pause drawChart waits, as a Duration of 500 ms, after setting chart data and before
         * it stops the shimmer and reveals the chart views.
         */
        val updateDelayMillis: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Assigned once in onCreateView and read with `!!` everywhere else, so any access before the
     * view is inflated throws.
     */
    var binding: BetResultDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the frameless style and custom
        // sheet theme to take effect.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
        // Restored by the fragment manager (a rotation, a process restore) the sheet has no params:
        // its chart loader cannot be saved, so it closes.
        if (params == null) dismiss()
    }

    /**
     * Builds the view binding by hand. Each required child is looked up by id, and a missing one
     * throws a NullPointerException that names the resource. A few views are only checked for
     * presence and are not kept.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val root = inflater.inflate(LayoutIds2.bet_result_dialog, container, false)
        val assetIcon: ImageView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_asset_icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_asset_icon)
                )
        val assetNameAndPercent: TextView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_asset_name_and_percent)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_asset_name_and_percent)
                )
        val betAmount: TextView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_bet_amount)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_bet_amount)
                )
        // The close-time row is an included layout wrapped by SettingsCompactBinding.
        // onViewCreated later casts its title, secondary, detail and icon views to TextView.
        val closedInfoEntry: SettingsCompactBinding =
            ViewBindings.findChildViewById<View>(root, ViewIds2.dialog_chart_bet_closed_info_entry).let { view ->
                if (view != null) {
                    SettingsCompactBinding.bindChartInfoEntry(view)
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: " +
                                root.resources.getResourceName(ViewIds2.dialog_chart_bet_closed_info_entry)
                    )
                }
            }
        val betDirection: ImageView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_bet_direction)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_bet_direction)
                )
        val betDuration: TextView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_bet_duration)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_bet_duration)
                )
        val betDurationIcon: ImageView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_bet_duration_icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_bet_duration_icon)
                )
        val openedInfoEntry: SettingsCompactBinding =
            ViewBindings.findChildViewById<View>(root, ViewIds2.dialog_chart_bet_opened_info_entry).let { view ->
                if (view != null) {
                    SettingsCompactBinding.bindChartInfoEntry(view)
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: " +
                                root.resources.getResourceName(ViewIds2.dialog_chart_bet_opened_info_entry)
                    )
                }
            }
        val chart: TradingHistoryLineChart =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_chart)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_chart)
                )
        val closeButton: MaterialButton =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_close_button)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_close_button)
                )
        // The title texts, top panel, separator and close strip are required to exist, but nothing
        // in this class changes them afterwards.
        if (ViewBindings.findChildViewById<TextView>(root, ViewIds2.dialog_chart_closed_title_text) == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(ViewIds2.dialog_chart_closed_title_text)
            )
        }
        val closedValue: TextView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_closed_value)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_closed_value)
                )
        if (ViewBindings.findChildViewById<TextView>(root, ViewIds2.dialog_chart_income_title_text) == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(ViewIds2.dialog_chart_income_title_text)
            )
        }
        val incomeValue: TextView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_income_value_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_income_value_text)
                )
        val loadingPlaceholder: ImageView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_loading_placeholder)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_loading_placeholder)
                )
        val loadingShimmer: ShimmerFrameLayout =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_loading_shimmer)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_loading_shimmer)
                )
        val networkErrorViewsContainer: LinearLayout =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_network_error_views_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_network_error_views_container)
                )
        val noChartErrorViewsContainer: FrameLayout =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_no_chart_error_views_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_no_chart_error_views_container)
                )
        val profitAmount: TextView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_chart_profit_amount)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_chart_profit_amount)
                )
        if (ViewBindings.findChildViewById<ConstraintLayout>(root, ViewIds2.dialog_chart_top_info_panel) == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(ViewIds2.dialog_chart_top_info_panel)
            )
        }
        if (ViewBindings.findChildViewById<View>(root, ViewIds2.dialog_chart_top_info_panel_separator) == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(ViewIds2.dialog_chart_top_info_panel_separator)
            )
        }
        val tradingHistoryChart: MaterialCardView =
            ViewBindings.findChildViewById(root, ViewIds2.dialog_trading_history_chart)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(ViewIds2.dialog_trading_history_chart)
                )
        if (ViewBindings.findChildViewById<ImageView>(root, ViewIds2.dialog_trading_history_item_close_strip) == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(ViewIds2.dialog_trading_history_item_close_strip)
            )
        }
        // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
        binding = BetResultDialogBinding(
            rootView = root as ConstraintLayout,
            assetIcon = assetIcon,
            assetNameAndPercent = assetNameAndPercent,
            betAmount = betAmount,
            closedInfoEntry = closedInfoEntry,
            betDirection = betDirection,
            betDuration = betDuration,
            betDurationIcon = betDurationIcon,
            openedInfoEntry = openedInfoEntry,
            chart = chart,
            closeButton = closeButton,
            closedValue = closedValue,
            incomeValue = incomeValue,
            loadingPlaceholder = loadingPlaceholder,
            loadingShimmer = loadingShimmer,
            networkErrorViewsContainer = networkErrorViewsContainer,
            noChartErrorViewsContainer = noChartErrorViewsContainer,
            profitAmount = profitAmount,
            tradingHistoryChart = tradingHistoryChart
        )
        return root
    }

    /**
     * Fills every static field from params, wires the retry and close buttons, and starts the
     * first chart load. The chart is loaded last because it is the only slow, suspending step.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog
        // `dialog` is null when the fragment is not shown as a dialog, so the show listener is
        // attached only when one exists.
        if (dialog != null) {
            dialog.setOnShowListener(SheetShowListener(view, 2))
        }
        ImageHelper.loadPlaceholder(
            binding!!.loadingPlaceholder,
            PlaceholderDrawables.ic_chart_image_placeholder
        )
        // Retry path: tapping the network error container reruns collectChartState, which hides
        // this container again at its start. The reload is tied to the view lifecycle, so it is
        // cancelled if the view is destroyed.
        binding!!.networkErrorViewsContainer.setOnClickListener(
            View.OnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    collectChartState()
                }
            }
        )
        binding!!.closeButton.setOnClickListener(
            View.OnClickListener {
                dismiss()
            }
        )
        (binding!!.openedInfoEntry.titleView as TextView).setText(StringResources.open_time_text)
        (binding!!.openedInfoEntry.secondaryView as TextView).setText(StringResources.strike_text)
        (binding!!.closedInfoEntry.titleView as TextView).setText(StringResources.close_time_text)
        (binding!!.closedInfoEntry.secondaryView as TextView).setText(StringResources.close_price_text)
        // The bind steps below assume params is non-null; a null here throws.
        val dialogData = params!!
        ImageHelper.load(
            binding!!.assetIcon,
            dialogData.assetIconUrl,
            DrawableResources.ic_trading_asset_not_loaded_icon
        )
        binding!!.assetNameAndPercent.text = dialogData.assetNameWithPercent
        binding!!.betAmount.text = dialogData.betStartAmount
        // The arrow shows only the chosen direction (up for CALL_UP, down for PUT_DOWN), not
        // whether the bet won.
        when (dialogData.direction) {
            TradeDirection.CALL_UP -> ImageHelper.setImageResource(
                binding!!.betDirection,
                DrawableResources.ic_arrow_up
            )

            TradeDirection.PUT_DOWN -> ImageHelper.setImageResource(
                binding!!.betDirection,
                DrawableResources.ic_arrow_down
            )
        }
        val betResult = dialogData.betResult
        val text = betResult.amountWithSign
        val profitView = binding!!.profitAmount
        profitView.text = text
        // The colour is picked from the enum constant's position, not its name. The first constant
        // (ordinal 0) gets the loss colour, the second the win colour, and the third and fourth
        // the standoff colour. Reordering the constants silently changes the colours, and a fifth
        // constant reaches the throwing else branch.
        when (betResult.betResult.ordinal + 1) {
            1 -> profitView.setTextColor(
                getColorCompat(DialogColorResources.dialogChartBetWithALossText)
            )

            2 -> profitView.setTextColor(
                getColorCompat(DialogColorResources.dialogChartBetWinProfitText)
            )

            3 -> profitView.setTextColor(
                getColorCompat(DialogColorResources.dialogChartBetWithStandoff)
            )

            4 -> profitView.setTextColor(
                getColorCompat(DialogColorResources.dialogChartBetWithStandoff)
            )

            else -> throw NoWhenBranchMatchedException()
        }
        // The income field repeats the same signed amount shown in profitAmount.
        binding!!.incomeValue.text = betResult.amountWithSign
        // Uses the same ordinal mapping as the colour above. Here the fourth constant shows the
        // error text, although its colour above is the standoff colour.
        binding!!.closedValue.text = getString(
            when (betResult.betResult.ordinal + 1) {
                1 -> StringResources.with_a_loss_text
                2 -> StringResources.win_profit_text
                3 -> StringResources.with_standoff_text
                4 -> StringResources.error_text
                else -> throw NoWhenBranchMatchedException()
            }
        )
        val timeInfo = dialogData.betTimeInfo
        // the duration is kept in milliseconds, the formatter takes seconds
        val durationText = formatDuration(requireContext(), timeInfo.durationMillis / 1000)
        binding!!.betDuration.text = durationText
        // getBestDateTimePattern reorders day and abbreviated month to suit the locale, so the
        // pattern may come out as month before day.
        val datePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MMM")
        val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
        // Each row's detail text is the localized day and month, one space, then the default-style
        // localized time of the same instant.
        val timeFormat = java.text.DateFormat.getTimeInstance()
        (binding!!.openedInfoEntry.detailView as TextView).text = StringBuilder()
            .append(dateFormat.format(timeInfo.openTimeMillis))
            .append(" ").append(timeFormat.format(timeInfo.openTimeMillis))
            .toString()
        (binding!!.closedInfoEntry.detailView as TextView).text = StringBuilder()
            .append(dateFormat.format(timeInfo.closeTimeMillis))
            .append(" ").append(timeFormat.format(timeInfo.closeTimeMillis))
            .toString()
        // Minimum and maximum fraction digits are both 6, so every price has exactly six decimals:
        // 1.2 becomes "1.200000", in the default locale's separators. The strike and close price
        // use two identically configured formatters.
        val strikeFormat = NumberFormat.getInstance()
        strikeFormat.maximumFractionDigits = 6
        strikeFormat.minimumFractionDigits = 6
        (binding!!.openedInfoEntry.iconView as TextView).text =
            formatPriceText(strikeFormat.format(dialogData.strike))
        val closePriceFormat = NumberFormat.getInstance()
        closePriceFormat.maximumFractionDigits = 6
        closePriceFormat.minimumFractionDigits = 6
        (binding!!.closedInfoEntry.iconView as TextView).text =
            formatPriceText(closePriceFormat.format(dialogData.closePrice))
        // The first chart load runs in the view lifecycle scope, so it stops if the view is
        // destroyed before the load finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            collectChartState()
        }
    }

    /**
     * Stops the loading state and shows the network error container, which is also the retry
     * button. The chart views stay INVISIBLE, as collectChartState left them.
     */
    fun showChartError() {
        binding!!.loadingShimmer.stopShimmer()
        binding!!.loadingShimmer.visibility = View.GONE
        binding!!.networkErrorViewsContainer.visibility = View.VISIBLE
    }

    /**
     * Builds a new list on each read. These views are hidden while loading and revealed after
     * drawing. The info rows and the income and close values are not in it, so they stay visible
     * throughout.
     */
    val chartViews: List<View>
        get() {
            return listOf(
                binding!!.chart,
                binding!!.assetIcon,
                binding!!.assetNameAndPercent,
                binding!!.betDurationIcon,
                binding!!.betDuration,
                binding!!.betAmount,
                binding!!.betDirection,
                binding!!.profitAmount
            )
        }

    /**
     * Each call first resets the sheet to its loading state, so the first load and every retry
     * start from the same UI. NO_POINT, or chart data with no main values, leads to the retry
     * error. EMPTY leads to the no-chart container, which has no click handler in this class. Any
     * other result leaves the shimmer running and the chart views invisible. The no-chart
     * container is not hidden at the start.
     */
    suspend fun collectChartState() {
        val primaryColor = getColorCompat(ColorResources.surface)
        binding!!.tradingHistoryChart.setCardBackgroundColor(primaryColor)
        binding!!.networkErrorViewsContainer.visibility = View.GONE
        binding!!.loadingShimmer.visibility = View.VISIBLE
        binding!!.loadingShimmer.startShimmer()
        for (view in chartViews) {
            view.visibility = View.INVISIBLE
        }
        // Only the fetch runs on the IO dispatcher. The result comes back on the scope's main
        // dispatcher, so the view updates below happen on the UI thread.
        val state = withContext(Dispatchers.IO) {
            params!!.candlesAsync()
        }

        when (state) {
            ChartLoadError.NO_POINT -> {
                showChartError()
            }

            is BetChartData -> {
                // An empty main series is treated like a network error, because drawChart takes
                // its first and last entries.
                if (state.mainValues.isEmpty()) {
                    showChartError()
                    return
                }
                drawChart(state)
            }

            ChartLoadError.EMPTY -> {
                binding!!.loadingShimmer.stopShimmer()
                binding!!.loadingShimmer.visibility = View.GONE
                binding!!.noChartErrorViewsContainer.visibility = View.VISIBLE
            }

            else -> Unit
        }
    }

    /**
     * Builds up to seven line data sets and sets them on the chart, then reveals the chart views
     * after updateDelayMillis. If the preceding values are empty, no data is set, but the shimmer
     * still stops and the views are still shown.
     */
    suspend fun drawChart(chartData: BetChartData) {
        val primaryColor = getColorCompat(ColorResources.surface)
        binding!!.tradingHistoryChart.setCardBackgroundColor(primaryColor)
        val mainEntries = chartData.mainValues
        // True for any CALL_UP bet, whatever its outcome. It only chooses between the up and down
        // marker colours.
        val isWin = params!!.direction == TradeDirection.CALL_UP
        val flagChart = binding!!.chart
        val leftEntries = chartData.precedingValues
        val rightEntries = chartData.subsequentValues
        if (mainEntries.isNotEmpty() && leftEntries.isNotEmpty()) {
            val priceData =
                LineDataSet(mainEntries, null).apply {
                    axisDependency = YAxis.AxisDependency.LEFT
                    lineWidth = 1.5f
                    color = flagChart.getColorKt(ColorResources.mainChartLine)
                    setDrawFilled(true)
                    fillDrawable = androidx.core.content.ContextCompat.getDrawable(flagChart.context, ChartDrawableRes.bg_graph)
                    lineMode = CurveMode.HORIZONTAL_BEZIER
                    setDrawValues(false)
                    setDrawHorizontalHighlightIndicator(false)
                    setDrawVerticalHighlightIndicator(false)
                    setDrawCircles(false)
                }
            // The preceding series ends with the first main entry, so it joins the main line
            // without a gap.
            val innerPrevEntries = (leftEntries + listOf(mainEntries.first())).let {
                flagChart.createAdditionalLineDataSet(it)
            }
            // The following series starts at the last main entry, for the same reason.
            val innerNextEntries = (listOf(mainEntries.last()) + rightEntries).let {
                flagChart.createAdditionalLineDataSet(it)
            }
            // A copy of the last main entry, lowered or raised to the first entry's y, so the real
            // last point is not moved. For example, with an entry of 1.10 at the open and 1.13 at
            // the close, this point sits at 1.10 at the close position.
            val lastPriceData = mainEntries.last().copy().also {
                it.y = mainEntries.first().y
            }
            // A two-point line from the first main entry to that copy, drawn flat at the opening
            // price with a dot at each end, in the direction's marker colour.
            val betActionArrowData =
                LineDataSet(
                    listOf(
                        mainEntries.first(),
                        lastPriceData
                    ),
                    null
                ).apply {
                    lineWidth = 1.5f
                    setDrawCircles(true)
                    val markerColor = if (isWin) {
                        ColorResources.chartMarkerBetUpBackground
                    } else {
                        ColorResources.chartMarkerBetDownBackground
                    }
                    setCircleColor(flagChart.getColorKt(markerColor))
                    color = flagChart.getColorKt(markerColor)
                    circleRadius = 3.375f
                    circleHoleRadius = 2.25f
                    lineMode = CurveMode.HORIZONTAL_BEZIER
                    setDrawValues(false)
                    setDrawCircleHole(false)
                    setDrawIcons(false)
                    setDrawHorizontalHighlightIndicator(false)
                    setDrawVerticalHighlightIndicator(false)
                    setDrawCircles(true)
                }
            // Takes the lowest y across all three series, with an empty series (null minimum)
            // counted as Float.MAX_VALUE so it is ignored. For example, main 1.10, preceding 1.08
            // and following empty give 1.08. Since mainEntries is non-empty here, the result is
            // never null.
            val minimumEntry = listOf(
                mainEntries.minByOrNull { it.y },
                leftEntries.minByOrNull { it.y },
                rightEntries.minByOrNull { it.y }
            ).minByOrNull { it?.y ?: Float.MAX_VALUE }
            if (minimumEntry != null) {
                val minimum = minimumEntry.y
                // The same for the highest y. An empty series counts as Float.MIN_VALUE.
                val maximumEntry = listOf(
                    mainEntries.maxByOrNull { it.y },
                    leftEntries.maxByOrNull { it.y },
                    rightEntries.maxByOrNull { it.y }
                ).maxByOrNull { it?.y ?: Float.MIN_VALUE }
                if (maximumEntry != null) {
                    val maximum = maximumEntry.y
                    // the vertical guide lines reach 10% of the value range beyond the extremes
                    val padding = (maximum - minimum) * 0.1f
                    val upperBound = maximum + padding
                    val lowerBound = minimum - padding
                    // A dashed vertical line at the first main entry's x, from upperBound down to
                    // lowerBound. It marks the bet's start.
                    val firstTicket =
                        flagChart.createAdditionalLineDataSet(
                            listOf(
                                mainEntries.first().copy().also {
                                    it.y = upperBound
                                },
                                mainEntries.first().copy().also {
                                    it.y = lowerBound
                                }
                            )
                        )
                    firstTicket.setLineDashEffect(20f, 10f)
                    // The matching dashed vertical line at the last main entry's x, marking the
                    // bet's end.
                    val secondTicket =
                        flagChart.createAdditionalLineDataSet(
                            listOf(
                                mainEntries.last().copy().also {
                                    it.y = upperBound
                                },
                                mainEntries.last().copy().also {
                                    it.y = lowerBound
                                }
                            )
                        )
                    secondTicket.setLineDashEffect(20f, 10f)
                    // The highlighted point is currentValue if there is one, otherwise the first
                    // following value, otherwise the last main entry.
                    val highlightList =
                        flagChart.createHighlightDataSet(
                            chartData.currentValue
                                ?: chartData.subsequentValues.firstOrNull()
                                ?: mainEntries.last()
                        )
                    // With no extra axis space, the y range fits the data exactly. Because the
                    // dashed guide lines are the extremes, this leaves a 10% margin above and
                    // below the prices.
                    flagChart.axisLeft.apply {
                        spaceTop = 0f
                        spaceBottom = 0f
                    }
                    flagChart.axisRight.apply {
                        spaceTop = 0f
                        spaceBottom = 0f
                    }
                    // The data sets are listed from back to front: the highlight first and the bet
                    // arrow last, so the arrow draws over the price line.
                    flagChart.data =
                        LineData(
                            highlightList,
                            innerPrevEntries,
                            innerNextEntries,
                            firstTicket,
                            secondTicket,
                            priceData,
                            betActionArrowData
                        )
                    // invalidate makes the chart redraw with the new data.
                    flagChart.invalidate()
                }
            }
        }
        // This suspends without blocking. If the scope is cancelled during the wait, the shimmer
        // keeps running and the chart views stay hidden.
        delay(updateDelayMillis)
        binding!!.loadingShimmer.stopShimmer()
        binding!!.loadingShimmer.visibility = View.GONE
        for (view in chartViews) {
            view.visibility = View.VISIBLE
        }
    }
}
