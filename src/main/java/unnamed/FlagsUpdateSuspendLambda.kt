package unnamed

suspend fun updateFlags(holder: RobotLegalLinksPresenter) {
    // The cast throws unless shouldCleanProvider is a ShouldCleanProviderImpl.
    val flags = holder.shouldCleanProvider as ShouldCleanProviderImpl
    flags.cleanCache = true
    flags.cleanSessions = true
    flags.cleanStorage = true
    holder.authorizationCallbacks.getReporter()
}
