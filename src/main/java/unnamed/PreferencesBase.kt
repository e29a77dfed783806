package unnamed

/**
 * Adds no members and only forwards the repository to PreferencesRepositoryBase (BaseViewModel's
 * other name here: the stored value's base, which takes the repository).
 */
abstract class PreferencesBase(preferencesRepository: PreferencesRepository) :
    PreferencesRepositoryBase<Any?>(preferencesRepository)
