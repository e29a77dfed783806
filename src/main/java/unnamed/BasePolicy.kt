package unnamed

abstract class BasePolicy(
    preferencesRepository: PreferencesRepository
) : BaseViewModel(preferencesRepository) {

    /**
     * The initializer returns the constructor argument, so value is that repository.
     */
    val lazyProperties = lazy { preferencesRepository }
}
