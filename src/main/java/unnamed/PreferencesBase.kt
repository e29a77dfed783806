package unnamed

/**
 * Adds no members and only forwards the repository to BaseViewModel.
 */
abstract class PreferencesBase(preferencesRepository: PreferencesRepository) :
    BaseViewModel(preferencesRepository)
