package unnamed

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.robot.iq.StartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The account jobs from the started app (AppImpl, the launcher activity, the stand-in backend):
 * the update warning at the launch, the identity verification page from its route and its
 * activation screen from the account screen, the account step at the start and the demo/real
 * switch, the VPN help from the login's refusal and the launch's notification-permission step.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private var app: StartedApp? = null

    @After
    fun stop() {
        app?.close()
    }

    /**
     * The config names a minimal version (9.0) that is not the app's (1.0): the launch's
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
     * The verification page (ScreenName.ACCOUNT_VERIFICATION) shows the site's page in the
     * app's language; its failure page starts it again from there (the error path).
     */
    @Test
    @Config(instrumentedPackages = ["start.verification"])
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

    /**
     * With the config's re_reg on (its showNotOurUserFragment), the tutorial passed and the
     * platform shown before, and the account choice not yet made, the start's route takes its
     * SELECT_ACCOUNT step: the have-an-account question. On the robot screen, the account-selection
     * part's cards switch the account mode (the real card REAL, the demo card DEMO again).
     */
    @Test
    @Config(instrumentedPackages = ["start.account"])
    fun theStartsAccountStepAsksForAnAccountAndTheRobotsCardsSwitchTheMode() {
        val app = StartedApp { backend, application ->
            backend.setConfigFlag("re_reg", true)
            val preferences = AppComponentLocator.getComponent(application).preferencesRepositoryProvider.get() as PreferencesRepository
            runBlocking {
                TutorialPassedValueUseCase(preferences).save(true)
                ShownFlagUseCase(preferences).save(true)
            }
        }.also { this.app = it }
        app.await("the have-an-account question") {
            app.activity.supportFragmentManager.findFragmentById(R.id.container) as? SelectHaveAccountFragment
        }

        val robot = app.open(ScreenName.ROBOT.value) as TradingRobotFragment
        val part = app.await("the account-selection part") {
            robot.childFragmentManager.fragments.firstNotNullOfOrNull { it as? AccountSelectionFragment }?.takeIf { it.view != null }
        }
        val cards = part.binding as AccountSelectionBinding
        assertEquals("Demo account", cards.firstCard.accountTitle.text.toString())
        app.await("demo selected") { Unit.takeIf { cards.firstCard.radioButton.isChecked } }

        cards.secondCard.card.performClick()
        app.await("the real card checked") { Unit.takeIf { cards.secondCard.radioButton.isChecked } }
        assertEquals(AccountMode.REAL, part.viewModel.accountModeSelectionUseCase.get())
        assertFalse(cards.firstCard.radioButton.isChecked)

        cards.firstCard.card.performClick()
        app.await("the demo card checked") { Unit.takeIf { cards.firstCard.radioButton.isChecked } }
        assertEquals(AccountMode.DEMO, part.viewModel.accountModeSelectionUseCase.get())
    }

    /**
     * VPN help: over a VPN (the device's config request says so, and the config's is_vpn), a
     * login the platform refuses for the country shows the need-a-VPN dialog; its instruction button
     * opens the VPN help page with the server's steps.
     */
    @Test
    @Config(instrumentedPackages = ["start.vpn"]) // a process of its own: the refusal stays this start's
    fun aLoginRefusedForTheCountryOverAVpnOpensTheVpnHelp() {
        val app = StartedApp { backend, _ -> backend.setCountryBlocked(true); deviceOnVpn() }.also { this.app = it }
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

    /**
     * The account screen's activation card opens the activation screen (ScreenName.ACTIVATION),
     * which shows the registry's four activation parts in its containers; its top steps part shows
     * the step to take now (the first, for an account not activated), its stories row each story's
     * cover under its title.
     */
    @Test
    @Config(instrumentedPackages = ["start.activation"])
    fun theAccountsActivationCardOpensTheActivationStepsWithTheirFourParts() {
        val app = StartedApp { _, _ -> newProcess() }.also { this.app = it }
        app.awaitStart() // the start, without a token, clears the user (AppStartupOrchestrator)
        // Our server's user, not activated, as the profile load after a sign-in leaves it (UserProfileLoader)
        app.activity.appDataRepository.stateB.value = CommonShortUser("steps@example.com", "", "US", false, false)
        val account = app.open(ScreenName.ACCOUNT.value) as AccountFragment
        val card = app.await("the activation card") {
            account.childFragmentManager.fragments.firstNotNullOfOrNull { it as? ActivationStepFragment }?.takeIf { it.view != null }
        }
        card.viewBinding.card.root.performClick()

        val screen = app.await("the activation screen") {
            app.activity.supportFragmentManager.findFragmentById(R.id.container) as? PartsHostFragment
        }
        val parts = app.await("its parts") {
            screen.childFragmentManager.fragments.takeIf { it.size == 4 && it.all { part -> part.view != null } }
        }
        assertEquals(
            listOf(ActivationStepsFragment::class.java, BigStoriesFragment::class.java, StoryViewFragment::class.java, StateFragment::class.java),
            parts.map { it.javaClass },
        )
        val steps = parts[0] as ActivationStepsFragment
        app.await("the step to take") { steps.binding.currentStep.text.toString().takeIf { it == "Step 1" } }
        // The second story's title, formatted with the names its first slide is given
        val covers = (parts[1] as BigStoriesFragment).binding.recyclerView
        val title = app.await("the second cover") { covers.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.activation_stories_recycler_item_name) }
        assertEquals("Trading app trades on Platform", title.text.toString())
    }

    /**
     * The notification permission: the launch screen asks for it once it is set up
     * (LaunchAppViewModel's permission step through the screen's launcher); a granted answer
     * leaves notifications on, and the permission is remembered as asked.
     */
    @Test
    @Config(instrumentedPackages = ["start.permission"])
    fun theLaunchAsksForTheNotificationPermission() {
        val app = StartedApp().also { this.app = it }
        val launch = app.await("the launch screen") {
            app.activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? ProgressFragment }
        }
        val asked = app.await("the permission asked") { shadowOf(app.activity).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        assertTrue(runBlocking { launch.viewModel.notificationsPermissionUseCase.prefsUseCase.flow().first() })

        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(true, app.await("the answer") { launch.viewModel.notificationsEnabled.value })
    }

    /** The error path: asked before and refused for good (the platform explains it no more), the launch does not ask again. */
    @Test
    @Config(instrumentedPackages = ["start.permission.denied"])
    fun aPermissionRefusedForGoodIsNotAskedAgain() {
        val app = StartedApp { _, application ->
            val preferences = AppComponentLocator.getComponent(application).preferencesRepositoryProvider.get() as PreferencesRepository
            runBlocking { AskedForPostNotificationsPreference(preferences).save(true) }
        }.also { this.app = it }
        val launch = app.await("the launch screen") {
            app.activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? ProgressFragment }
        }
        assertEquals(false, app.await("the permission step") { launch.viewModel.notificationsEnabled.value })
        assertEquals(null, shadowOf(app.activity).lastRequestedPermission)
    }

    /**
     * The demo reset from the robot screen, at a signed-in start: a demo account without the
     * funds for a trade (the stand-in's demo balance 0.5): the run's funds check stops it, the
     * insufficient-funds alert is asked for and the demo balance is reset on the stand-in; the
     * screen's demo card shows it.
     */
    @Test
    @Config(instrumentedPackages = ["start.demoreset"])
    fun aDemoRunWithoutFundsResetsTheDemoBalance() {
        val email = "demo-empty@example.com"
        val app = StartedApp { backend, application ->
            (component().mainActivityProvider.get() as AppDataRepository).tokenFlow.value =
                runBlocking { backendRetrofit().create(BackendApi::class.java).register(registration(email)).toResult() } as CommonToken
            backend.setBalance(email, false, 0.5)
            backend.setConfigFlag("is_show", false)
            runBlocking { PostOnboardingPassedUseCase(component().preferencesRepositoryProvider.get() as PreferencesRepository).save(true) }
        }.also { this.app = it }
        val robot = component().robotTradingProvider.get() as RobotTrading
        app.await("the robot screen") { app.activity.supportFragmentManager.findFragmentById(R.id.container) as? TradingRobotFragment }
        val dialogs = component().showAlertDialogUseCaseProvider.get() as ShowAlertDialogUseCase
        val alert = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
            dialogs.requests.first { (it.dialog as? DialogModel)?.params?.titleRes == R.string.insufficient_funds_title_text }
        }
        // the platform's chart starts the asset selection
        val platform = app.open(ScreenName.PLATFORM.value) as PlatformFragment
        app.await("the chart page") { platform.childFragmentManager.fragments.filterIsInstance<PlatformChartContainerFragment>().firstOrNull()?.takeIf { it.isResumed } }
        app.await("an asset to trade") { robot.selectedAsset.value }
        val screen = app.open(ScreenName.ROBOT.value)
        app.await("the start button") { screen.requireView().findViewById<android.view.View>(R.id.start_button)?.takeIf { it.isShown } }.performClick()

        // the run waits for its indicator's first signal on the stand-in's prices (some 20 s) first
        app.await("the run stopped", 60) { Unit.takeIf { robot.robotJob == null } }
        app.await("the insufficient-funds alert") { alert.takeIf { it.isCompleted } }
        app.await("the reset on the stand-in") { Unit.takeIf { app.backend.balance(email, false) == 10_000.0 } }
        // the robot screen's demo card shows the balance the app read after the reset
        val part = app.await("the account-selection part") {
            screen.childFragmentManager.fragments.firstNotNullOfOrNull { it as? AccountSelectionFragment }?.takeIf { it.view != null }
        }
        app.await("the demo card's balance") { (part.binding as AccountSelectionBinding).firstCard.accountValue.text.toString().takeIf { "$10,000.00" in it } }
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
