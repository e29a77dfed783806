package unnamed

import android.view.View
import android.widget.EditText
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.robot.iq.StartedApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the started app, the trading panel's indicator button (IndicatorsViewModel's
 * showIndicatorsScreen) opens the indicator selection sheet with the catalogue's indicators; a
 * row's edit button picks it and opens its manual configuration sheet, which stores what is
 * saved and holds a value out of a field's range at the range's end. The robot screen's investment
 * card's indicators summary opens the summary (unlock) screen, whose button opens the selection.
 */
@RunWith(RobolectricTestRunner::class)
class IndicatorScreensTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The selection sheet opened as the indicator button opens it, then a button ([button]) of the row of the indicator [key]. */
    private fun clickInSelection(key: String, button: Int) {
        val factory = (app.activity as DeepLinkHost).injector
        ViewModelProvider(app.activity, factory)[IndicatorsViewModel::class.java].showIndicatorsScreen()
        val selection = app.await("the indicator selection") {
            app.activity.supportFragmentManager.fragments.filterIsInstance<IndicatorSelectionFragment>().firstOrNull()?.takeIf { it.isAdded && it.view != null }
        }
        val rows = app.await("the indicators") { selection.requireAdapter().currentList.takeIf { it.isNotEmpty() } }
        assertTrue(rows.map { it.indicator.imageUrl }.toString(), rows.map { it.indicator.imageUrl }.containsAll(listOf("rsi", "macd", "stoch", "bb")))

        val list = laidOut(selection.binding.recyclerView)
        val position = rows.indexOfFirst { it.indicator.imageUrl == key }
        list.scrollToPosition(position)
        laidOut(list)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertTrue(row.findViewById<View>(button)!!.performClick())
    }

    /** The RSI row's edit button: the RSI's configuration sheet. */
    private fun rsiConfiguration(): IndicatorManualConfigFragment {
        clickInSelection("rsi", R.id.indicator_item_edit)
        return app.await("the manual configuration") {
            app.activity.supportFragmentManager.fragments.filterIsInstance<IndicatorManualConfigFragment>().firstOrNull()
                ?.takeIf { it.isResumed && it.binding.bottomSheetWithRecyclerTitle.text.isNotEmpty() }
        }
    }

    private fun periodField(sheet: IndicatorManualConfigFragment): EditText {
        val blocks = laidOut(sheet.binding.indicatorsManualConfigRecycler)
        return app.await("the period field") {
            blocks.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<EditText>(R.id.indicator_edittext)?.takeIf { it.text.isNotEmpty() }
        }
    }

    private fun storedRsi(): String? = runBlocking {
        val preferences = AppComponentLocator.getComponent(app.activity).preferencesRepositoryProvider.get() as PreferencesRepository
        IndicatorParamsUseCase(preferences)("rsi").first()
    }

    @Test
    @Config(instrumentedPackages = ["start.indicatorsheets"])
    fun theEditButtonOpensTheIndicatorsConfigurationWhichStoresTheSavedPeriod() {
        val sheet = rsiConfiguration()
        assertEquals("RSI settings", sheet.binding.bottomSheetWithRecyclerTitle.text.toString())
        val period = periodField(sheet)
        // reset: the stored period removed (the app's store outlives a test), the default shown
        sheet.binding.indicatorManualConfigResetBtn.performClick()
        app.await("the default period") { period.takeIf { it.text.toString() == "7" && storedRsi() == null } }

        period.setText("21")
        sheet.binding.indicatorManualConfigSaveButton.performClick()
        app.await("the stored period") { storedRsi()?.takeIf { it == """{"period":21}""" } }
        app.await("the sheet closed") { sheet.takeUnless { it.isAdded } }
    }

    private fun details(key: String): IndicatorDetailsFragment {
        clickInSelection(key, R.id.indicator_item_details)
        return app.await("the details of $key") {
            app.activity.supportFragmentManager.fragments.filterIsInstance<IndicatorDetailsFragment>().firstOrNull()
                ?.takeIf { it.isResumed && it.binding.indicatorDetailsTitle.text.isNotEmpty() }
        }
    }

    /** A row's details button shows the indicator's details; a free one is picked from there, a PRO one (on the demo account) is locked. */
    @Test
    @Config(instrumentedPackages = ["start.indicatorsheets"])
    fun theDetailsPickAFreeIndicatorAndLockAProOne() {
        val macd = details("macd")
        assertEquals(app.activity.getString(R.string.indicator_macd_title), macd.binding.indicatorDetailsTitle.text.toString())
        assertEquals(app.activity.getString(R.string.macd_text), macd.binding.indicatorDetailsDescription.text.toString())
        assertEquals(View.GONE, macd.binding.indicatorDetailsLockIcon.visibility)
        macd.binding.indicatorDetailsSelectionButton.performClick()
        val preferences = AppComponentLocator.getComponent(app.activity).preferencesRepositoryProvider.get() as PreferencesRepository
        app.await("macd in use") { runBlocking { RsiIndicatorState(preferences).observeState().first() }.takeIf { it == "macd" } }
        app.await("the details closed") { macd.takeUnless { it.isAdded } }

        // the indicators' summary is a PRO indicator: locked on the demo account, offered for activation only
        val summary = details("summary")
        app.await("the summary's details") { summary.binding.indicatorDetailsTitle.takeIf { it.text.toString() == app.activity.getString(R.string.indiciator_summary) } }
        assertEquals(View.INVISIBLE, summary.binding.indicatorDetailsSelectionButton.visibility)
        assertEquals(View.VISIBLE, summary.binding.indicatorDetailsActivationButton.visibility)
    }

    @Test
    @Config(instrumentedPackages = ["start.indicatorsheets"])
    fun aPeriodOutOfItsRangeIsHeldAtTheRangesEnd() {
        val sheet = rsiConfiguration()
        val period = periodField(sheet)
        // typed beyond the range: left as typed until the field is left, then held at the top
        period.requestFocus()
        period.setText("500000")
        period.clearFocus()
        app.await("the period held at 100000") { period.takeIf { it.text.toString() == "100000" } }
        // a step up from the top stays there
        (period.parent as View).findViewById<View>(R.id.plus_button)!!.performClick()
        app.await("the period still 100000") { period.takeIf { it.text.toString() == "100000" } }

        // below the range: the lowest value instead
        period.requestFocus()
        period.setText("0")
        period.clearFocus()
        app.await("the period held at 1") { period.takeIf { it.text.toString() == "1" } }
        sheet.binding.indicatorManualConfigSaveButton.performClick()
        app.await("the stored period") { storedRsi()?.takeIf { it == """{"period":1}""" } }
    }

    @Test
    @Config(instrumentedPackages = ["start.unlock"])
    fun theInvestmentCardsSummaryOpensTheUnlockScreen() {
        // the start's first screen (in a process of its own) replaces one opened before it
        app.await("the tutorial") { app.activity.supportFragmentManager.findFragmentById(R.id.container) as? LaunchTarget }
        val robot = app.open(ScreenName.ROBOT.value)
        app.await("the indicators summary card") { robot.view?.findViewById<View>(R.id.robot_current_investment_indicators_summary) }.performClick()
        val unlock = app.await("the unlock screen") {
            app.activity.supportFragmentManager.fragments.filterIsInstance<IndicatorsUnlockFragment>().firstOrNull()?.takeIf { it.isResumed }
        }
        val views = unlock.binding as IndicatorsSummaryBinding
        // the presenter's content without the summary experiment: the unlock offer
        app.await("its title") { views.titleView.takeIf { it.text.toString() == app.activity.getString(R.string.unlock_indicator_summary_title) } }
        views.actionButton.performClick()
        // the selection sheet over the robot screen (the summary closed)
        app.await("the indicator selection") { app.activity.supportFragmentManager.fragments.filterIsInstance<IndicatorSelectionFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertTrue(app.activity.supportFragmentManager.findFragmentById(R.id.container) is TradingRobotFragment)
    }

    /**
     * Signed in, the robot screen's indicator part (IndicatorChartFragment) keeps its price chart
     * once the robot's asset is known, and the indicator picked from the details (CCI) gets its pane
     * under it, handed to the indicator's chart controller. With a run on, the pane's controller
     * holds the series the first commit's CCI calculator computes over the run's candles, and the
     * chart's load (the run's start runs it) fetches the asset's history and moves the part's tick
     * position with the asset's live price; the tick gives the pane's controller no price.
     */
    @Test
    @Config(instrumentedPackages = ["start.indicatorchart"])
    fun theRobotsIndicatorPartAddsThePickedIndicatorsPaneWithTheCalculatorsSeries() {
        signIn(app, "indicator-chart@example.com")
        val robot = AppComponentLocator.getComponent(app.activity).robotTradingProvider.get() as RobotTrading
        // the robot screen starts the asset selector itself (the platform's chart page, opened first,
        // would start the activity's chart load before the part's refreshChart below)
        val screen = app.open(ScreenName.ROBOT.value)
        app.await("an asset to trade") { robot.selectedAsset.value }
        fun parts(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::parts)
        val part = app.await("the indicator part") { parts(screen).filterIsInstance<IndicatorChartFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val chart = app.await("the price chart") { part.chartView as? MarkerView }
        val cciDetails = details("cci")
        cciDetails.binding.indicatorDetailsSelectionButton.performClick()
        val pane = app.await("the CCI pane") { part.indicatorChart as? CciMarkerView }
        assertTrue(part.chartView === chart && chart.parent === part.getChartContainer() && pane.parent === part.getChartContainer())
        assertTrue((part.lineChart as AbstractBetChartController).chart === pane)

        // a run on: its signal wait publishes the CCI over its candles, the pane's controller takes it as its history
        val controller = part.lineChart as IndicatorChartPresenter
        val cci = runBlocking { controller.indicatorOutputToEntryMapper.directionCalculatorProvider.loadDirections() } as CciIndicator
        app.await("the details closed") { cciDetails.takeUnless { it.isAdded } }
        app.await("the start button") { screen.requireView().findViewById<View>(R.id.start_button)?.takeIf { it.isShown } }.performClick()
        app.await("the CCI series in the pane's controller", 30) {
            val candles = cci.lock.value?.takeIf { it.isNotEmpty() } ?: return@await null
            val series = runBlocking { cci.calculateCciFromPrices(candles) }
            val expected = series.mapIndexed { i, v -> (i - series.size) * 1000f to v.toFloat() }
            controller.betEntries.map { it.x to it.y }.takeIf { it.size >= 10 && it == expected }
        }

        // the chart loaded as the run's start loads it (refreshChart): the asset's history comes, and
        // its live price moves the price chart's position
        val position = part.viewModel.currentChartPositionProvider
        app.await("the chart's history") { part.viewModel.candlesState.value.takeIf { it.isNotEmpty() } }
        assertTrue(app.await("the live price") { position.value().takeIf { it.hasValue() } }.value > 0f)

        // the part's frame ticks while it is resumed (the selection sheet closed: the navigator holds the
        // screen under a sheet at STARTED; the tick started again: the host runs an endless animator for
        // two cycles only, Robolectric's repeat count for INFINITE is 1) give the pane's controller no
        // price: its points stay the CCI history's, 1000 apart, the newest one step before zero
        app.activity.supportFragmentManager.fragments.filterIsInstance<IndicatorSelectionFragment>().single().requireDialog().onBackPressed()
        app.await("the part resumed") { part.takeIf { it.isResumed } }
        part.animator!!.start()
        repeat(20) { app.await("a few frames") { Unit } }
        val xs = controller.betEntries.map { it.x }
        assertEquals(List(xs.size) { (it - xs.size) * 1000f }, xs)
    }

    /** Signed in, the robot screen's indicator part once the indicator picked from the details (CCI) has its pane. */
    private fun partWithTheCciPane(email: String): IndicatorChartFragment {
        signIn(app, email)
        val robot = AppComponentLocator.getComponent(app.activity).robotTradingProvider.get() as RobotTrading
        val screen = app.open(ScreenName.ROBOT.value)
        app.await("an asset to trade") { robot.selectedAsset.value }
        fun parts(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::parts)
        val part = app.await("the indicator part") { parts(screen).filterIsInstance<IndicatorChartFragment>().firstOrNull()?.takeIf { it.isResumed } }
        app.await("the price chart") { part.chartView as? MarkerView }
        details("cci").binding.indicatorDetailsSelectionButton.performClick()
        app.await("the CCI pane") { part.indicatorChart as? CciMarkerView }
        return part
    }

    /** The indicator's state with data again: its new pane replaces the one shown, none stays under it. */
    @Test
    @Config(instrumentedPackages = ["start.indicatorpanes"])
    fun anotherIndicatorStateWithDataReplacesThePane() {
        val part = partWithTheCciPane("indicator-panes@example.com")
        part.bindIndicatorState(IndicatorState(hasData = true))
        val panes = part.getChartContainer().children.filter { it is IndicatorChartView }.toList()
        assertEquals(listOf<View?>(part.indicatorChart), panes)
    }

    /** The part's reset with the pane in the container but no longer in the part's field takes the pane out. */
    @Test
    @Config(instrumentedPackages = ["start.indicatorreset"])
    fun aResetRemovesAPaneThePartNoLongerHolds() {
        val part = partWithTheCciPane("indicator-reset@example.com")
        part.indicatorChart = null
        part.removeChartView()
        assertEquals(0, part.getChartContainer().children.count { it is BaseLineChart })
    }

    /** The robot's prices loading again: the part's loader (its shimmer) shows until they have loaded. */
    @Test
    @Config(instrumentedPackages = ["start.indicatorloader"])
    fun thePartsLoaderShowsWhileTheRobotsPricesLoad() {
        val part = partWithTheCciPane("indicator-loader@example.com")
        val robot = AppComponentLocator.getComponent(app.activity).robotTradingProvider.get() as RobotTrading
        val loader = part.binding.shimmerLayout
        app.await("the prices loaded, no loader") { loader.takeIf { !robot.priceLoadingFlow.value && !it.isVisible } }
        robot.setPriceLoading(true)
        app.await("the loader") { loader.takeIf { it.isVisible } }
        robot.setPriceLoading(false)
        app.await("the loader gone") { loader.takeIf { !it.isVisible } }
    }
}
