/*
 * Base view model that runs preference blocks through its repository and lazily builds one
 * PreferencesState bound to itself.
 */
package unnamed

abstract class PreferencesViewModel(
    private val preferencesRepository: PreferencesRepository
) : BaseViewModel(preferencesRepository) {

    val statusValue: PreferencesState by lazy {
        PreferencesState(this)
    }

    override suspend fun <T> runPreferenceBlock(block: PreferenceBlock<T>) =
        preferencesRepository.executeInBase { block() }
}
