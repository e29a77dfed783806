package unnamed

/** A feature switch of the app (a local experiment): whether the feature is on. */
abstract class FeatureFlagBase {
    abstract fun isEnabled(): Boolean

    /** Whether the feature is on, under the name the account settings part reads it by. */
    val enabled: Boolean
        get() = isEnabled()
}

/** The app's local experiment (LocalExperiment, always on) under the name its not-our-account users inject. */
typealias DisableNotOurAccountExperiment = LocalExperiment

/** The local experiment of the trading analytics events (LocalExperiment, always on), under the name the trading-asset and trading-time view models inject. */
typealias TradingAmplitudeEventsLocalExperiment = LocalExperiment

/** The loss-limit-removed local experiment (LocalExperiment, always on) under the names the limits view model and the robot's rule set inject. */
typealias LossLimitRemovedLocalExperiment = LocalExperiment
typealias LossLimitRemovedExperiment = LocalExperiment

/** The in-app review's local experiment (LocalExperiment, always on) under the name the win counter and the review settings inject. */
typealias InAppReviewLocalExperiment = LocalExperiment
