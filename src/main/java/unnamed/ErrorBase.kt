package unnamed

/**
 * Base of the property objects sent with analytics events and of the post-onboarding states; the
 * subclasses carry the data.
 *
 * A post-onboarding step (OneAccountOnboardingStep, TradeReady, BetInProcess...) is built with its
 * [position] among the steps (1-based; the chart view model reports it with its clicks), its [title]
 * and the [analyticsEvent] reported for it. Property objects leave them unset (position 0); the three
 * are transient, so they never go out with a serialized property.
 */
abstract class ErrorBase() {
    @Transient
    var position: Int = 0
        private set
    @Transient
    var title: String? = null
        private set
    @Transient
    var analyticsEvent: AnalyticsEvent? = null
        private set

    constructor(position: Int, title: String, analyticsEvent: AnalyticsEvent) : this() {
        this.position = position
        this.title = title
        this.analyticsEvent = analyticsEvent
    }

    /** A step with no analytics event of its own (the post-onboarding chart's price chart, choice and result). */
    constructor(position: Int, title: String) : this() {
        this.position = position
        this.title = title
    }
}

/** The name BetInProcess gives the post-onboarding step base. */
typealias ActivationStepDescription = ErrorBase
