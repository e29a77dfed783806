package unnamed

// Coroutine body that hands [enabled] to the action's suspend callback.
internal fun BooleanSuspendAction.callbackBlock(enabled: Boolean): suspend CallbackScope.() -> Unit = {
    callback(enabled)
}
