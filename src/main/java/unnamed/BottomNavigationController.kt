package unnamed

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

            screensProvider.providers -> {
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
            // A local copy lets the smart cast to AccountFragmentKey hold inside the lambda.
            val currentTab = currentTab
            if (shouldSendAccountTransitionEvent() && currentTab is AccountFragmentKey) {
                reporter.report(LogImpression(currentTab))
            }
            router.selectTab(tab)
            true
        }


        // This suspends for as long as the flow emits, so setupNavigation returns only when it
        // completes.
        navigationStateFlow.collect { ui ->
            checkTab(Tab.entries[ui.order])
        }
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

/** The main activity's bottom-navigation controller, under the name MainActivity gives it. */
typealias NavigationController = BottomNavigationController
