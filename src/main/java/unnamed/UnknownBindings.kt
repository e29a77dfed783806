package unnamed

import javax.inject.Provider

/*
 * The app graph's no-input holders whose class no reader names (the first commit lost the holders'
 * bodies, and their readers are unread fields or lost-body indices: the initializer runner,
 * CompositeFactory 29; AppFeaturesProvider 6; CompoundFactory 2): asking one for its value fails
 * with the holder's name (unknownBinding, the chart graph's).
 */

/** AppComponent's trackerProvider (nothing reads it). */
object TrackingFactories {
    @JvmField val TRACKER: Provider<Any?> = unknownBinding("TrackingFactories.TRACKER")
}

/** AppComponent's errorHandlerProvider (nothing reads it). */
object ErrorFactories {
    @JvmField val HANDLER: Provider<Any?> = unknownBinding("ErrorFactories.HANDLER")
}

/** AppComponent's settingsProvider (nothing reads it). */
object SettingsFactories {
    @JvmField val SETTINGS: Provider<Any?> = unknownBinding("SettingsFactories.SETTINGS")
}

/** AppComponent's verificationReminderProvider (nothing reads it). */
object ReminderFactories {
    @JvmField val REMINDER: Provider<Any?> = unknownBinding("ReminderFactories.REMINDER")
}

/**
 * The lifecycle features (AppFeaturesProvider 6's first input, with the app's data; ServiceFactory 3
 * 10 reads that binding as the in-app review experiment) and the lifecycle the initializer runner
 * (CompositeFactory 29) takes (the first commit names it BidiWrapper.LIFECYCLE, which here is
 * another class).
 */
object LifecycleFactories {
    @JvmField val FEATURES: Provider<Any?> = unknownBinding("LifecycleFactories.FEATURES")
    @JvmField val LIFECYCLE: Provider<Any?> = unknownBinding("LifecycleFactories.LIFECYCLE")
}

/** The initializer set's one no-input entry: the user profile's app-source data source. */
object InitializerEntries {
    @JvmField val DEFAULT_ENTRY: Provider<Any?> = Provider { ConfiguredSource() }
}

/**
 * CompoundFactory 2's seventh input (the first commit names it BannerKt.BANNER, which here is
 * another class). CompoundFactory 2 is the verification screen's scheduler (VerificationViewModel,
 * left out with the experiments: the first-start flag, the app's data, the screen's open counter,
 * three push experiments), and this its last input, the verification-disabled local experiment,
 * which it declares as an ExperimentFlag although a no-input holder cannot build one.
 */
object VerificationFactories {
    @JvmField val BANNER: Provider<Any?> = unknownBinding("VerificationFactories.BANNER")
}
