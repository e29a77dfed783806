package unnamed

import androidx.lifecycle.ViewModel

/** The account screen's view model: the screen's buttons open the profile editor, the settings and the rate-us dialog. */
abstract class BaseAccountViewModel : ViewModel() {
    abstract fun openProfileEdit()

    abstract fun openSettings()

    abstract fun openRateUsDialog()

    /** A tap on the account settings part's rows (InAppReviewSettingsFragment). */
    fun fire(event: AccountSettingsEvent) = when (event) {
        OnSettingsClicked -> openSettings()
        ProfileClicked -> openProfileEdit()
        RateGotClicked -> openRateUsDialog()
    }
}

/** The account settings part's rows: the settings, the profile editor, rate the app. */
sealed interface AccountSettingsEvent

data object OnSettingsClicked : AccountSettingsEvent

data object ProfileClicked : AccountSettingsEvent

data object RateGotClicked : AccountSettingsEvent
