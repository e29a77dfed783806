package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.robot.iq.StartedApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the started app, for a user signed in on the login screen: the account screen's
 * deposit button (on the demo account: the activation screen, whose button opens the deposit)
 * opens the deposit page on the config's deposit URL; each deposit the stand-in completes (the real balance up, deposit-completed on the
 * socket) is counted and reported as "Make deposit", with the applied coupon's code, by the
 * start-up module DepositProcessor.
 */
@RunWith(RobolectricTestRunner::class)
class DepositFromAppTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    private fun shown() = app.activity.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    @Config(instrumentedPackages = ["start.deposit"])
    fun theAccountsDepositOpensThePageAndEachCompletedDepositIsCountedAndReported() = runBlocking {
        val email = "deposit@example.com"
        signIn(app, email)
        // A promo-code link's coupon, applied for the user on our server (CouponViewModel): the reports carry its code.
        app.backend.addCoupon("DEP10", java.time.Duration.ofHours(1))
        val link = app.activity.packageManager.getLaunchIntentForPackage(app.activity.packageName)!!.setAction(Intent.ACTION_VIEW)
        app.controller.newIntent(link.setData(Uri.parse("robotiq://link?type=PROMO_CODE&id=d1&code=DEP10&time=3600&percent=10")))
        val coupons = AppComponentLocator.getComponent(app.activity).couponProvider.get() as CouponStoreImpl
        app.await("the coupon applied") { coupons.errorState.value?.takeIf { it == "DEP10" } }

        val account = app.open(ScreenName.ACCOUNT.value) as AccountFragment
        val part = app.await("the balance part") { account.childFragmentManager.fragments.firstNotNullOfOrNull { it as? AccountBalancePartFragment }?.view }
        part.findViewById<View>(R.id.account_balance_deposit_button)!!.performClick()
        val activation = app.await("the activation screen") { shown() as? PartsHostFragment }
        val state = app.await("its button") { activation.childFragmentManager.fragments.firstNotNullOfOrNull { it as? StateFragment }?.takeIf { it.view != null } }
        (state.binding as FragmentStateBinding).button.performClick()
        val deposit = app.await("the deposit page") { shown() as? DepositFragment }
        assertEquals(app.backend.httpUrl() + "deposit", deposit.getDisplayUrl())

        // Two deposits: each counted, each reported at the analytics endpoint with the session's real
        // balance, which the balance-changed push before it moved (CurrencyInfoLoader's subscription).
        app.backend.completeDeposit(email, 200.0)
        app.await("the first report") { app.backend.analyticsEvents().filter { it["event_type"].asString == "Make deposit" }.takeIf { it.size == 1 } }
        app.backend.completeDeposit(email, 50.0)
        val reports = app.await("two reports") { app.backend.analyticsEvents().filter { it["event_type"].asString == "Make deposit" }.takeIf { it.size == 2 } }
        assertEquals(listOf("200.0", "250.0").map { """{"value":"$it","currency":"USD","value_usd":"$it","code":"DEP10","in_app":true}""" },
            reports.map { it["event_properties"].toString() }.sorted())
        val counter = AppComponentLocator.getComponent(app.activity).configServiceFactory.get() as DepositCounterUseCase
        assertEquals(2, counter.counterFlow().first())
        // The account screen's balance part shows the new real balance.
        val again = app.open(ScreenName.ACCOUNT.value) as AccountFragment
        val text = app.await("the balance part's text") { again.childFragmentManager.fragments.firstNotNullOfOrNull { it as? AccountBalancePartFragment }?.view?.findViewById<TextView>(R.id.account_balance_balance_text)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("$250.00", BidiWrapper.unwrap(text.text.toString()))
    }
}
