package unnamed

/**
 * Starts the bundled support chat's session jobs (the application does it once the chat's
 * texts are set, InitChatSuspendLambda); the support chat view model holds it.
 */
interface ChatInitializer {
    fun startSessionJobs()
}
