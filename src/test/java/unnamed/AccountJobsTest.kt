package unnamed

import android.app.Application
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.resultModels.CommonError
import com.robot.iq.StartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The account jobs from the started app (AppImpl, the launcher activity, the stand-in backend):
 * job 22's update warning at the launch, job 9's identity verification page from its route, job 8's
 * VPN help from the login's refusal.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private var app: StartedApp? = null

    @After
    fun stop() {
        app?.close()
    }

    /**
     * Job 22: the config names a minimal version (9.0) that is not the app's (1.0): the launch's
     * update step answers with the update warning and the start stays on the launch screen; the
     * warning's button reports the new-version screen and opens the app's page in the store.
     */
    @Test
    fun aMinimalVersionAboveTheAppsStopsTheStartAtTheUpdateWarning() {
        val app = StartedApp { newProcess(); it.setAppVersions("9.0", "9.0") }.also { this.app = it }
        val launch = app.await("the launch screen") {
            app.activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? ProgressFragment }
        }
        val warning = app.await("the update warning") {
            launch.viewModel.secondStepUseCase.showAlertDialogUseCase.replayCache.firstOrNull()
        }
        assertEquals(R.string.error_update_available_title, warning.titleRes)
        assertEquals("Update", app.activity.getString(warning.buttonTextRes))
        app.await("the warning asked for") { launch.viewModel.showAlertDialogUseCase.isShowing.value.takeIf { it } }
        assertTrue(launch.isResumed)

        warning.buttonAction()
        val store = app.await("the store") {
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        }
        assertEquals("market://details?id=com.robot.iq", store.dataString)
        app.await("the new-version event") {
            app.backend.analyticsEvents().firstOrNull { it["event_type"].asString == "new_version_screen" }
        }
    }

    /**
     * Job 9: the verification page (ScreenName.ACCOUNT_VERIFICATION) shows the site's page in the
     * app's language; its failure page starts it again from there (the error path).
     */
    @Test
    fun theVerificationPageStartsAgainOnItsFailurePage() {
        val app = StartedApp { newProcess() }.also { this.app = it }
        app.await("the config") { app.activity.appDataRepository.stateA.value }
        val screen = app.open(ScreenName.ACCOUNT_VERIFICATION.value) as AccountVerificationFragment
        val url = screen.getDisplayUrl()
        assertTrue(url, Regex("https://localhost:\\d+/en/verification").matches(url))
        val page = app.await("the page's web view") { screen.view?.let { findWebView(it) } }
        val client = shadowOf(page).webViewClient

        page.loadUrl("$url/step-2")
        client.doUpdateVisitedHistory(page, "$url/failure", false)
        app.await("the page started again") { shadowOf(page).lastLoadedUrl.takeIf { it == url } }
    }

    /**
     * Job 8 (VPN help): over a VPN (the device's config request says so, and the config's is_vpn), a
     * login the platform refuses for the country shows the need-a-VPN dialog; its instruction button
     * opens the VPN help page with the server's steps.
     */
    @Test
    fun aLoginRefusedForTheCountryOverAVpnOpensTheVpnHelp() {
        val app = StartedApp { newProcess(); it.setCountryBlocked(true); deviceOnVpn() }.also { this.app = it }
        val dialogs = app.await("the launch screen") {
            app.activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? ProgressFragment }
        }.viewModel.showAlertDialogUseCase
        val asked = java.util.concurrent.CopyOnWriteArrayList<DialogModel>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { dialogs.requests.collect { (it.dialog as? DialogModel)?.let(asked::add) } }
        try {
            app.await("the config over the VPN") { app.activity.appDataRepository.stateA.value?.takeIf { it.isVpn } }
            val login = app.open(ScreenName.LOGIN.value) as LoginFragment
            val form = login.bindingProvider as LoginFragmentBinding
            form.emailEditText().setText("abroad@example.com")
            form.passwordEditText().setText("secret-42")
            form.loginButton().performClick()
            val refused = app.await("the login's refusal") { ((login.viewModel as LoginScreenViewModel).state.value as? LoginScreenState.Failed)?.error }
            assertTrue("$refused", refused is CommonError.RestrictedCountry)

            val vpnDialog = app.await("the VPN dialog") { asked.firstNotNullOfOrNull { it.spec.params?.takeIf { p -> p.titleRes == StringResources.error_need_vpn_title } } }
            @Suppress("UNCHECKED_CAST")
            (vpnDialog.buttons.first().onClick as () -> Unit)()
            val help = app.await("the VPN help") { app.activity.supportFragmentManager.findFragmentById(R.id.container) as? VpnInstructionScreenFragment }
            // Its steps, one a picture the server gives (the stand-in's one).
            val steps = help.requireView().findViewById<RecyclerView>(R.id.vpnRecyclerView)!!
            app.await("the VPN help's steps") { steps.adapter!!.itemCount.takeIf { it == 1 } }
        } finally {
            watch.cancel()
        }
    }

    /** As a start in a new process: the config an earlier start in this JVM kept is dropped, so the launch asks this test's backend. */
    private fun newProcess() {
        (component().mainScreenProvider.get() as AppDataRepository).stateA.value = null
    }

    private fun component() = AppComponentLocator.getComponent(ApplicationProvider.getApplicationContext<Application>())

    /** The device's network runs over a VPN, as the app's network watch (ConnectionStatusProvider) reports it. */
    private fun deviceOnVpn() {
        (component().connectionStatusProvider.get() as ConnectionStatusProvider).vpnState.value = true
    }

    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
