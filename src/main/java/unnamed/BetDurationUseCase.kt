package unnamed

abstract class BetDurationUseCase(
    preferencesRepository: PreferencesRepository)
    : PreferencesRepositoryBase(preferencesRepository) {

    val durationState: SuspendLabelDispatcher

    init {
        val integer: Int = 60
        // The flow is created once at construction, with 60 passed in.
        val durationFlow = preferencesRepository.write(this, integer)
        durationState = SuspendLabelDispatcher(durationFlow, 10)
    }
}
