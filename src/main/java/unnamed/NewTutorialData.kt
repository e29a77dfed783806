package unnamed

/** The tutorial's slides in the new contract (the re-registration flow's experiment). */
data class NewTutorialData(
    val slides: List<Any?>,
)

/** The new contract's slides under the name the app graph's slide factory builds them by (ProvidersFactory 1). */
typealias OnboardingData = NewTutorialData
