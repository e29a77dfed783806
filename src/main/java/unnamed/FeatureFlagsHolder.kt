package unnamed

/** The robot's loss-limit use case (its switch, real and demo values) under the name the limits screen and trading view models give it. */
typealias LossLimitUseCase = FeatureFlagsHolder

/**
 * Building this holder throws ClassCastException unless preferencesRepository is a
 * PreferencesRepositoryImpl, because isEnabledFlow casts it during construction.
 */
class FeatureFlagsHolder(
    val preferencesRepository: PreferencesRepository,
    val isEnabledKeyApi: RealTingKeyApi,
    val realValueKey: RealTingKeyReal,
    val demoValueKey: RealTingKeyDemo,
) {

    // All three flows come from the concrete repository implementation
    val isEnabledFlow = (preferencesRepository as PreferencesRepositoryImpl).write(isEnabledKeyApi, true)
    val realValueFlow = preferencesRepository.read(realValueKey)
    val demoValueFlow = preferencesRepository.read(demoValueKey)

}
