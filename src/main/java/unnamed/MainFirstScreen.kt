package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The screens the main activity can open first (MainViewModel maps each to its screen). */
enum class ScreenType { BET, BANK, TUTORIAL, GAMES }

/**
 * The screen that was open when the app last left it, opened again once at the next start
 * (MainViewModel clears it after use); null: the start's own route.
 */
object LastOpenScreenProvider {
    var screen: ScreenType? = null
}

/** What runs once the first screen is open (the main activity's container background). */
typealias LaunchAction = () -> Any?

/** Opens the main activity's first screen (MainViewModel). */
interface MainViewModelApi {
    suspend fun startFirstScreen(viewModel: MainActivityViewModel?, launchAction: LaunchAction)
}

/** The main activity's view model as the first screen's starter reads it: the screen to open first. */
interface MainActivityViewModelApi {
    val stateFlow: Flow<ScreenType>
}

/** The flow's first value (suspends until there is one). */
suspend fun <T> Flow<T>.collectFirst(): T = first()
