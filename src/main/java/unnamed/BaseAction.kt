package unnamed

import androidx.lifecycle.ViewModel

/**
 * The view model of a screen part with one action, which [execute] runs when the part's button
 * is pressed (the account screen's log-out part).
 */
abstract class BaseAction : ViewModel() {
    abstract fun execute()
}
