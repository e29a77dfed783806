package unnamed

/** A testing feature's experiment and whether the feature is on (a feature that is off is reset without a request). */
data class FeatureParams(val experiment: Experiment, val enabled: Boolean)
