package unnamed

suspend fun updateFlags(holder: RobotLegalLinksPresenter) {
    // The cast throws unless shouldCleanProvider is an AssetFlagsState.
    val flags = holder.shouldCleanProvider as AssetFlagsState
    flags.cleanCache = true
    flags.cleanSessions = true
    flags.cleanStorage = true
    holder.authorizationCallbacks.getReporter()
}
