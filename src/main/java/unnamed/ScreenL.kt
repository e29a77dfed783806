package unnamed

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
    val languageUseCase2: LanguageUseCase2
) : ViewModelBase()
