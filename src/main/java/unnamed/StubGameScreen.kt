package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.api.core.backend.domain.models.responseModels.AccountType
import com.base.feature.stub.usecases.StubGameLineChart
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * What the stub game's screen (StubGameFragment, ScreenName.STUB_GAME) takes: its view model, its
 * chart's use case, its snackbar, its binding and its tag.
 */

/** The fragments' screen tags are the screens' names (the stub game's ScreenName.STUB_GAME). */
typealias ScreenTag = ScreenName

/** The stub game's screen tag. */
@JvmField
val StubGameScreenTag: ScreenTag = ScreenName.STUB_GAME

/**
 * The stub game's view model (StubGameFragment's; the activity's factory keys it as [BetHolder]):
 * the game plays on the app's own price history (the post-onboarding chart's points, [pointsHistory])
 * with the demo account's balance as its coins.
 */
class StubGameViewModel(
    private val pointsHistory: PointsHistoryLoader,
    private val appData: AppDataRepository,
    /** The up/down play: a bet of 15 coins at the chart position's price, settled after its delay. */
    @JvmField val play: BetController3? = null,
    private val price: ChartPositionDelegate? = null,
    /** Where a settled bet's result goes (the results screen's state and route). */
    @JvmField val results: NavigationState? = null,
) : ViewModel() {

    /** The bet play under the name the pending-bet collector reads it by. */
    val viewModel: BetController3? get() = play

    init {
        // each settled bet opens the results screen (collectPendingBet, RequestTransform 7)
        if (play != null && results != null) viewModelScope.launch { collectPendingBet(this@StubGameViewModel) }
    }

    /** Bets [direction] at the chart position's current price (the result comes on [play]'s betEvents). */
    suspend fun placeBet(direction: TradeDirection) {
        val at = price?.startPosition?.value ?: return
        play?.deductAndPlaceBet(direction, at.toDouble())
    }

    /** The session's token: the screen loads its chart again on each. */
    val authToken: StateFlow<*> = appData.tokenFlow

    private val coins = MutableStateFlow(0f)

    /** The coins the game is played with: the demo account's balance as [refresh] last read it (0 before). */
    val coinsBalance: StateFlow<Float> = coins

    private val gameInfoShown = MutableStateFlow(true)

    /** The game's hint is shown while the chart has no points to play on. */
    val showGameInfo: StateFlow<Boolean> = gameInfoShown

    /** Reads the coins again: the demo account's balance the app holds (0 while it holds none). */
    fun refresh() {
        val demo = appData.amountFlow.value?.accounts.orEmpty().firstOrNull { it.type == AccountType.DEMO }
        coins.value = demo?.amount?.toFloat() ?: 0f
    }

    /**
     * The chart's points: the price history, one point a second ending now (x in milliseconds
     * before the last point), as one line.
     */
    suspend fun loadChartPoints(): List<DataSet> {
        val prices = pointsHistory.loadPointsHistory()
        gameInfoShown.value = prices.isEmpty()
        val entries = prices.mapIndexed { index, price -> Entry((index - prices.size + 1) * 1000f, price) }
        return listOf(LineDataSet(entries, ScreenName.STUB_GAME.value))
    }
}

/** The activity's factory key for the stub game's view model (FragmentLoadLambda, TradingIndicatorPollLoop). */
typealias BetHolder = StubGameViewModel

/** Sets up the stub game's chart ([invoke]) and shows the points it is given ([updateChartData]). */
class StubGameLineChartUseCase {

    private var chart: StubGameLineChart? = null

    /** The chart to draw on: its description and legend off, no data until [updateChartData]. */
    operator fun invoke(chart: StubGameLineChart) {
        this.chart = chart
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
    }

    /** Shows [data] on the chart set up last. */
    fun updateChartData(data: LineChartData) {
        val chart = chart ?: return
        chart.data = data
        chart.invalidate()
    }
}

/**
 * The stub game's price labels are written with [format]; the chart's last point, written so, goes
 * to [onPointSelected] (the point the game plays from).
 */
fun StubGameLineChart.setNumberFormat(format: (Float) -> String, onPointSelected: (String) -> Unit) {
    val formatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = format(value)
    }
    axisRight.valueFormatter = formatter
    axisLeft.valueFormatter = formatter
    val points = data?.dataSets?.firstOrNull()?.values.orEmpty()
    points.lastOrNull()?.let { onPointSelected(format(it.y)) }
}

/** The stub game's snackbar: the game's hint (up or down?) over the screen's anchor. */
class ShowStubSnackbarUseCase {
    operator fun invoke(anchorView: View) {
        Snackbar.make(anchorView, StringResources.right_direction_text, Snackbar.LENGTH_LONG)
            .setAnchorView(anchorView)
            .show()
    }
}

/** The stub game's view (layout fragment_stub_game). */
class FragmentStubGameBinding(
    private val rootView: LinearLayout,
    @JvmField val stubGameBalance: TextView,
    @JvmField val stubGameInfo: TextView,
    @JvmField val stubGameSelectedPoint: TextView,
    @JvmField val stubGameChart: StubGameLineChart,
    @JvmField val stubGameUpButton: Button,
    @JvmField val stubGameDownButton: Button,
    @JvmField val btnRefresh: Button,
    @JvmField val btnReloadChart: Button,
    @JvmField val stubGameSnackbarAnchor: FrameLayout,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    /** Shows the chart's selected point's value. */
    fun onChartPointSelected(text: String) {
        stubGameSelectedPoint.text = text
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStubGameBinding {
            val root = inflater.inflate(R.layout.fragment_stub_game, parent, false)
            if (attachToParent) parent!!.addView(root)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentStubGameBinding(
                root as LinearLayout, find(R.id.stub_game_balance), find(R.id.stub_game_info),
                find(R.id.stub_game_selected_point), find(R.id.stub_game_chart), find(R.id.stub_game_up_button),
                find(R.id.stub_game_down_button), find(R.id.btn_refresh),
                find(R.id.btn_reload_chart), find(R.id.stub_game_snackbar_anchor),
            )
        }
    }
}
