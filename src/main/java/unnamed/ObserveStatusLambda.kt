package unnamed

import kotlinx.coroutines.flow.update

// Writes the new loss limit flag into the use case's store.
class ObserveStatusLambda(
    private val owner: LossLimitController,
    private val enabled: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val useCase = owner.lossLimitUseCase
        // The flag is wrapped before the update, so the store receives a transform rather than a
        // raw value.
        val flag = FlagLambda(enabled, 0)
        val transform = WrapperLambda(flag, 29)
        (useCase.store as KeyValueStore).update(useCase.key, transform)
    }
}
