package unnamed

class RsiIndicatorState(
    preferencesRepository: PreferencesRepository
) : PreferenceUseCase<String>(preferencesRepository) {

    /**
     * Holds the selected indicator; falls back to "rsi" when nothing is stored.
     */
    override val key = PreferenceKeys.create<String>("INDICATOR_KEY")

    override val defaultValue = "rsi"

    /** The picked indicator's key and its changes ([flow]), as the indicator catalogue reads it. */
    fun getPriority() = flow()

    /** The picked indicator's key and its changes, as the indicator selection reads it. */
    fun observeState() = flow()

    /** Makes the action's indicator the one in use: its key is stored. */
    suspend fun process(action: ProcessingAction) {
        save(action.blueprint.imageUrl)
    }
}
