package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The account screen's view model as the screen sees it: the state of its sections (whether all
 * of them are in place), its one-off events, the country list it preloads and the section it marks
 * as attached. MenuViewModel is the implementation.
 */
abstract class BaseMenuViewModel : BaseViewModel() {
    /** Whether every section of the screen has been attached. */
    abstract val menuItems: Flow<Any?>

    /** One-off events the screen handles (each is taken by one collector). */
    abstract val eventsFlow: Flow<Any?>

    /** The one-off events under the account screen's name. */
    val events: Flow<Any?> get() = eventsFlow

    /** Starts loading the country list in the background, so the screens that show it open at once. */
    abstract fun preloadCountryList()

    /** Marks [part] as attached on the screen. */
    abstract fun selectMenuItem(part: MenuItem)
}
