package unnamed

/** An A/B experiment of the app, known by its configured name. */
interface Experiment {
    /** The name the experiment is configured under; the group is looked up by it. */
    val experimentName: String

    /** Whether the user's group in this experiment is sent with the support chat's info. */
    val includedInChatInfo: Boolean
}
