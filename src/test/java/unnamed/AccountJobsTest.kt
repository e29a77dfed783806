package unnamed

import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.robot.iq.StartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The account jobs from the started app (AppImpl, the launcher activity, the stand-in backend):
 * job 22's update warning at the launch, job 9's identity verification page from its route.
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
     * warning's button (the new-version screen) opens the app's page in the store.
     */
    @Test
    @Config(instrumentedPackages = ["start.update"]) // a process of its own: the versions stay this start's
    fun aMinimalVersionAboveTheAppsStopsTheStartAtTheUpdateWarning() {
        val app = StartedApp { backend, _ -> backend.setAppVersions("9.0", "9.0") }.also { this.app = it }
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
    }

    /**
     * Job 9: the verification page (ScreenName.ACCOUNT_VERIFICATION) shows the site's page in the
     * app's language; its failure page starts it again from there (the error path).
     */
    @Test
    fun theVerificationPageStartsAgainOnItsFailurePage() {
        val app = StartedApp { _, _ -> newProcess() }.also { this.app = it }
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

    /** As a start in a new process: the config an earlier start in this JVM kept is dropped, so the launch asks this test's backend. */
    private fun newProcess() {
        (component().mainScreenProvider.get() as AppDataRepository).stateA.value = null
    }

    private fun component() = AppComponentLocator.getComponent(ApplicationProvider.getApplicationContext<Application>())

    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
