package unnamed

import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

/*
 * The stub game's up/down bets and the way to its results screen (ScreenName.STUB_RESULTS): the
 * tasks OwnerClickListener launches, and the result the game hands the results screen.
 */

/** OwnerClickListener 0's task: an up bet in the stub game (the down bet is the other button's). */
class PrimaryClickTask(private val viewModel: StubGameViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.placeBet(TradeDirection.CALL_UP)
}

/** OwnerClickListener 1's task: a down bet in the stub game. */
class SecondaryClickTask(private val viewModel: StubGameViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.placeBet(TradeDirection.PUT_DOWN)
}

/**
 * The stub game's result on its way to the results screen (StubResultsBinding's provider: [state]
 * is what the results screen shows): [navigate] keeps the bet's result and opens STUB_RESULTS
 * through the activity's router (FragmentLoadLambda's `navigationState.router.navigate`).
 */
class NavigationState(private val router: Router2, private val screens: Provider<ScreensProvider>) {
    private val result = MutableStateFlow<FragmentArgs?>(null)

    /** The last bet's result (null before a bet settled). */
    val state: StateFlow<FragmentArgs?> = result

    fun navigate(screen: FragmentArgs) {
        result.value = screen
        router.pushScreen(screens.get().screen(ScreenName.STUB_RESULTS.value), true)
    }
}
