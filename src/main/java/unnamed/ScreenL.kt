package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The settings screen's view model (ModuleFactory 14): the app's languages and the chosen one, the
 * screen saved for the next start, the dialogs it opens, and the one-click deals and one-click
 * robot stop switches.
 */
class ScreenL(
    val languageListCommon: LanguageListCommon,
    val menuA: LastOpenScreenProvider,
    val dialogA: DialogA,
    val oneClickDealsPreference: OneClickDealsPreference,
    val oneClickStopRobotPreference: OneClickStopRobotPreference,
    val languageUseCase2: AppLanguageUseCase
) : ViewModelBase() {

    /** The one-click deals switch: on, deals open without a confirmation (the stored preference). */
    val state: Flow<Boolean> get() = oneClickDealsPreference.flow()

    /** The one-click stop switch: on, the robot stops without a confirmation (the stored preference). */
    val events: Flow<Boolean> get() = oneClickStopRobotPreference.flow()

    /** The app's language, again at each start of collection and whenever the stored language changes. */
    val languageChanges: Flow<LanguageModel>
        get() = languageUseCase2.stateFlow.map { languageListCommon.getCurrentLanguage() }

    /** The language row: the language screen opens over the settings. */
    fun onLanguageClick() {
        dialogA.router.navigateTo(dialogA.screensProvider.screen(ScreenName.CHANGE_LANGUAGE.value), false)
    }

    /** The one-click deals row: the switch is turned over and stored. */
    fun toggleOneClickDeals() {
        viewModelScope.launch { oneClickDealsPreference.update { !this } }
    }

    /** The one-click stop row: the switch is turned over and stored. */
    fun toggleOneClickStop() {
        viewModelScope.launch { oneClickStopRobotPreference.update { !this } }
    }
}

/** The settings screen's view model under the name the screen (OneClickDealsFragment) gives it. */
typealias OneClickDealsViewModel = ScreenL
