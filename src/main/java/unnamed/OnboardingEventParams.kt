package unnamed

/** Properties of an onboarding/registration analytics event: the screen (or choice) it was sent from. */
data class AnalyticsParams(val screen: String)

/** Properties of the "have an account?" choice event: the English label of the chosen answer. */
data class ContinueLabelEvent(val label: String)

/** Properties of the tutorial's slides event: how the slides were left (passed or skipped). */
data class WelcomeScreenParams(val screen: String)

/** The screen an analytics event was sent from, under the name the screen reports give it. */
typealias ScreenParams = AnalyticsParams
