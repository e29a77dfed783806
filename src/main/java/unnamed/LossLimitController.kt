package unnamed

/**
 * The loss limit's controller over the app data, the limits and the feature flags
 * (ComponentProvider's default case). Its one other first-commit reader, ObserveStatusLambda
 * (left out), reads a lossLimitUseCase that the switch does not give it.
 */
class LossLimitController(
    val appDataRepository: AppDataRepository,
    val limitsProvider: LimitsProvider,
    val featureFlags: FeatureFlags,
)
