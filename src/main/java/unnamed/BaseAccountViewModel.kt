package unnamed

import androidx.lifecycle.ViewModel

/** The account screen's view model: the screen's buttons open the profile editor, the settings and the rate-us dialog. */
abstract class BaseAccountViewModel : ViewModel() {
    abstract fun openProfileEdit()

    abstract fun openSettings()

    abstract fun openRateUsDialog()
}
