package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.drop

/**
 * A screen presenter over the app data (BasePresenter's base): [collectAppData] loads the screen
 * ([loadScreen]) and then tells the presenter of each later change of the logged-in user
 * ([onSessionChanged]) for as long as it is collected.
 */
abstract class AppDataPresenter(val appDataRepository: AppDataRepository) {

    /** The app data under the name BasePresenter reads it by. */
    val appData: AppDataRepository get() = appDataRepository

    /** Loads the screen's data. */
    abstract suspend fun loadScreen()

    /** The logged-in user changed (another session); nothing by default. */
    open suspend fun onSessionChanged() {}

    /** The app data the screen waited for has come (BasePresenter: the account's activation); nothing by default. */
    open suspend fun onAppDataReady() {}

    /** Waits for [channel]'s next value. */
    suspend fun <T> awaitValue(channel: ReceiveChannel<T>): T = channel.receive()

    /** Loads the screen, then follows the logged-in user's changes; suspends while collected. */
    open suspend fun collectAppData() {
        loadScreen()
        appDataRepository.sessionFlow.drop(1).collect { onSessionChanged() }
    }
}
