package unnamed

import androidx.lifecycle.ViewModel

/**
 * The main activity's view model (MainActivity.getMainViewModel), built by the activity's
 * view-model factory.
 */
class BaseViewModel2(private val router: Router) : ViewModel() {

    /** A back press no screen handled: leaves the current screen (the last one closes the activity). */
    fun onBackClicked() {
        router.exit()
    }
}
