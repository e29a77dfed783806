package unnamed

/** A feature switch of the app (a local experiment): whether the feature is on. */
abstract class FeatureFlagBase {
    abstract fun isEnabled(): Boolean
}
