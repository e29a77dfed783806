package unnamed

/** The platform page's events on the app's events flows (LoginFormState.progressFlow). */
enum class EventsChainType {
    /** The page was resumed (sent on each resume). */
    DESTROY,

    /** Back was pressed while the page did not reload itself. */
    BACK,
}
