package unnamed

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.feature.stub.usecases.StubGameLineChart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Fragment cho Stub Game feature
 * Hiển thị biểu đồ đường và snackbar gợi ý dự đoán
 */
class StubGameFragment(
    viewModelFactory: ViewModelFactory,
    private val initStubGameLineChartUseCase: StubGameLineChartUseCase,
    private val showStubSnackbarUseCase: ShowStubSnackbarUseCase
) : ViewModelFragment<StubGameViewModel, FragmentStubGameBinding>() {

    companion object {
        val refreshDelay = 100.milliseconds
    }

    override val screenTag: ScreenTag = StubGameScreenTag

    private val viewModelFactory: ViewModelFactory = viewModelFactory

    override fun createViewModel(): Lazy<StubGameViewModel> {
        return viewModels { viewModelFactory }
    }

    override fun startObserving() {
        // Khởi tạo và load chart data
        lifecycleScope.launch {
            // Runs once in the fragment scope, apart from the STARTED-gated reload driven by
            // authToken below.
            loadChartData()
        }

        // Làm mới dữ liệu sau refreshDelay
        GlobalScope.launch {
            // GlobalScope outlives the fragment, so this refresh still runs after the view is
            // destroyed if that happens within the delay.
            delay(refreshDelay)
            // Throws if the view model is still null when the delay ends.
            viewModel!!.refresh()
        }

        // Thiết lập click listeners cho các nút refresh
        setupRefreshButtons()

        val viewBinding = binding

        // Observe Coins Balance
        val coinsBalance = viewModel!!.coinsBalance
        // Each flow is collected only while the view lifecycle is STARTED and restarts on every
        // return to STARTED.
        val balanceOwner = viewLifecycleOwner
        balanceOwner.lifecycleScope.launch {
            balanceOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                coinsBalance.collect {
                    viewBinding.stubGameBalance.text = formatCurrency(it)
                }
            }
        }

        // Observe Auth Token
        val authToken = viewModel!!.authToken
        val authTokenOwner = viewLifecycleOwner
        authTokenOwner.lifecycleScope.launch {
            authTokenOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                authToken.collect {
                    // The token value is ignored; every emission reinitialises the chart and
                    // reloads all points.
                    loadChartData()
                }
            }
        }

        // Observe Show Game Info
        val showGameInfo = viewModel!!.showGameInfo
        val gameInfoOwner = viewLifecycleOwner
        gameInfoOwner.lifecycleScope.launch {
            gameInfoOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                showGameInfo.collect {
                    viewBinding.stubGameInfo.isVisible = it
                }
            }
        }

        // Hiển thị snackbar gợi ý khi vào fragment
        showFlowsNotification()
    }

    /**
     * Load dữ liệu cho biểu đồ đường
     */
    private suspend fun loadChartData() {
        val viewBinding = binding

        // Khởi tạo biểu đồ với configuration
        val chart: StubGameLineChart = viewBinding.stubGameChart

        // The chart is initialised again on every load, so the data and format below always follow
        // a fresh setup.
        initStubGameLineChartUseCase(chart)

        // Load dữ liệu từ ViewModel
        val points = viewModel!!.loadChartPoints()
        initStubGameLineChartUseCase.updateChartData(LineChartData(points))

        // Set format cho giá trị points
        chart.setNumberFormat(::formatCurrency, binding::onChartPointSelected)
    }

    /**
     * Format giá trị tiền tệ
     */
    private fun formatCurrency(value: Float): String {
        // A value of 12.5 gives "Đ12.5", with no grouping or rounding applied.
        return "Đ$value"
    }

    /**
     * Thiết lập click listeners cho các nút refresh
     */
    private fun setupRefreshButtons() {
        binding.btnRefresh.setOnClickListener {
            viewModel!!.refresh()
        }

        binding.stubGameUpButton.setOnClickListener(OwnerClickListener(this, 0))
        binding.stubGameDownButton.setOnClickListener(OwnerClickListener(this, 1))

        binding.btnReloadChart.setOnClickListener {
            // Uses the fragment scope rather than the view scope, so a reload can still run after
            // the view is gone.
            lifecycleScope.launch {
                loadChartData()
            }
        }
    }

    /**
     * Hiển thị snackbar gợi ý dự đoán
     */
    private fun showFlowsNotification() {
        showStubSnackbarUseCase(anchorView = binding.stubGameSnackbarAnchor)
    }

}

/** The stub game's screen under the name its chart's poll loop, price label and loader give it. */
typealias StubGameChartFragment = StubGameFragment
