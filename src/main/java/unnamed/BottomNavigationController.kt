package unnamed

import androidx.annotation.IdRes
import androidx.core.view.iterator
import com.api.feature.analytics.reporters.ReporterApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class BottomNavigationController(
    val router: Router,
    val screensProvider: ScreensProvider,
    val bottomNavigationView: BottomNavigationView,
    val navigationStateFlow: Flow<FragmentKey>,
    val reporter: ReporterApi,
    val shouldSendAccountTransitionEvent: ShouldSendAccountTransitionEvent,
    val isShowUseCaseApi: IsShowUseCase
) {

    var currentTab: FragmentKey? = null

    suspend fun handleNavigationState() {
        // Only the first emitted state is read here; later changes are tracked by the collector in
        // setupNavigation.
        val navigationState = navigationStateFlow.first()
        this.currentTab = navigationState

        // Screens pushed inside a tab leave the bottom bar selection untouched.
        if (!navigationState.isTabRoot) return

        when (navigationState) {
            screensProvider.pushProvider -> {
                checkTab(Tab.Platform)
            }

            screensProvider.authProvider -> {
                checkTab(Tab.Robot)
            }

            screensProvider.providers[ScreenName.ACCOUNT.value] -> {
                checkTab(Tab.Account)
            }

            screensProvider.defaultProvider -> {
                checkTab(Tab.Support)
            }

            screensProvider.syncProvider -> {
                checkTab(Tab.Platform)
            }
        }
    }

    /**
     * Unchecking every item first keeps exactly one item checked.
     */
    fun checkTab(tab: Tab) {
        for (item in bottomNavigationView.menu) {
            item.isChecked = false
        }
        bottomNavigationView.menu.findItem(tab.idRes).isChecked = true
    }

    suspend fun setupNavigation() {
        applyPlatformVisibility()

        bottomNavigationView.setOnItemSelectedListener { item ->
            val tab = Tab.entries[item.order]
            // A local copy keeps the screen read once inside the lambda.
            val currentTab = currentTab
            if (shouldSendAccountTransitionEvent() && currentTab?.tab == Tab.Account) {
                reporter.report(LogImpression(currentTab))
            }
            router.selectTab(tab)
            true
        }


        // This suspends for as long as the flow emits, so setupNavigation returns only when it
        // completes.
        navigationStateFlow.collect { ui ->
            currentTab = ui
            if (ui.isTabRoot) checkTab(Tab.entries[ui.order])
        }
    }

    /** The tab whose root [this] screen is (registered under the tab's screen name), or null. */
    private val FragmentKey.tab: Tab?
        get() = Tab.entries.firstOrNull { screensProvider.providers[it.screenName.value] === this }

    private val FragmentKey.isTabRoot: Boolean get() = tab != null

    /** The tab's place in the bar (its menu item's order); only a tab's root screen has one. */
    private val FragmentKey.order: Int get() = checkNotNull(tab) { "$this is no tab's screen" }.ordinal

    /** Opens [tab]'s root screen in place of the whole stack. */
    private fun Router.selectTab(tab: Tab) {
        newRootScreen(screensProvider.screen(tab.screenName.value))
    }

    suspend fun applyPlatformVisibility() {
        val platformIsVisible = isShowUseCaseApi.readShown().first()
        if (!platformIsVisible) {
            bottomNavigationView.menu.findItem(R.id.main_platform_fragment).isVisible = false
            // Moves the selection off the hidden platform item.
            bottomNavigationView.selectedItemId = R.id.main_robot_fragment
        }
    }
}

/** The bottom bar's tabs, in its menu's order (main_bottom_navigation), with their items and root screens. */
enum class Tab(@IdRes val idRes: Int, val screenName: ScreenName) {
    Robot(R.id.main_robot_fragment, ScreenName.ROBOT),
    Platform(R.id.main_platform_fragment, ScreenName.PLATFORM),
    Support(R.id.main_support_fragment, ScreenName.SUPPORT),
    Account(R.id.main_account_fragment, ScreenName.ACCOUNT),
}

/** Whether leaving the account tab is reported (the config's account-transition event; the activity's lazy check). */
typealias ShouldSendAccountTransitionEvent = Lazy<*>

private operator fun ShouldSendAccountTransitionEvent.invoke(): Boolean = value == true

/**
 * The event of leaving [accountScreen], the account tab's screen, through the bottom bar: the
 * config's "Transition - Account" event (its availableEvents key), sent while the config allows it.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun LogImpression(accountScreen: FragmentKey): AnalyticsEvent = AnalyticsEvent("Transition - Account")

/** The main activity's bottom-navigation controller, under the name MainActivity gives it. */
typealias NavigationController = BottomNavigationController
