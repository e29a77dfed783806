package unnamed

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.responseModels.AccountType
import com.api.core.backend.domain.models.responseModels.CommonAccount
import com.api.core.backend.domain.models.responseModels.CommonAccounts
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Onboarding, the stub game: the first commit's StubGameFragment over its view model as the
 * activity's factory builds it (the BetHolder key): the coins are the demo account's balance, the
 * chart plays the app's price history, and the refresh button reads the balance again.
 */
@RunWith(RobolectricTestRunner::class)
class StubGameTest {

    @Test
    fun theGameShowsTheDemoCoinsAndThePriceHistory() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val appData = appDataOver(nothing())
        appData.amountFlow.value = CommonAccounts(listOf(
            CommonAccount(1, "USD", AccountType.REAL, 25.0),
            CommonAccount(2, "USD", AccountType.DEMO, 10000.0),
        ))
        val factory = ViewModelFactory(mapOf(BetHolder::class.java to { StubGameViewModel(PointsHistoryLoader(context), appData) }))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Start_App)
        val game = StubGameFragment(factory, StubGameLineChartUseCase(), ShowStubSnackbarUseCase())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, game).commitNow()
        val views = game.binding

        // the screen refreshes once after its delay: the demo account's balance, not the real one
        awaitText(views.stubGameBalance, "Đ10000.0")
        val points = PointsHistoryLoader(context).loadPointsHistory()
        assertEquals(points.size, views.stubGameChart.data.dataSets.single().entryCount)
        assertEquals("Đ${points.last()}", views.stubGameSelectedPoint.text.toString())
        assertEquals(View.GONE, views.stubGameInfo.visibility)

        // the balance changed: the refresh button shows the new one
        appData.amountFlow.value = CommonAccounts(listOf(CommonAccount(2, "USD", AccountType.DEMO, 9950.5)))
        views.btnRefresh.performClick()
        awaitText(views.stubGameBalance, "Đ9950.5")
    }

    @Test
    fun anUpBetWinsWhenThePriceRises() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val appData = appDataOver(nothing())
        appData.amountFlow.value = CommonAccounts(listOf(CommonAccount(2, "USD", AccountType.DEMO, 10000.0)))
        val position = CandleRateSmoother(QueuePair())
        val price = ChartPositionDelegate(position)
        val play = BetPlacementController(BalanceUseCase(appData), ChartPositionUpdater(price))
        val game = StubGameViewModel(PointsHistoryLoader(context), appData, play, price)
        position.setVolume(100f)
        withTimeout(15_000) {
            val shown = async { play.balanceFlow.first { it != 10000f } }
            val result = async { play.pendingBetState.first() }
            while (play.balanceState.subscriptionCount.value == 0 || play.pendingBetState.subscriptionCount.value == 0) delay(10)
            launch { game.placeBet(TradeDirection.CALL_UP) }
            // the stake of 15 leaves the coins at once; the price rises before the bet settles
            assertEquals(9985f, shown.await())
            position.setVolume(101f)
            val move = result.await()
            assertEquals(ForwardMove::class.java, move.javaClass)
            assertEquals(15 * 0.82f, move.distance)
        }
    }

    private fun awaitText(view: android.widget.TextView, text: String) {
        val deadline = System.currentTimeMillis() + 5000
        while (view.text.toString() != text && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(text, view.text.toString())
    }
}
