package unnamed

/**
 * This extension forwards straight to emit, adding no extra behaviour.
 */
suspend fun BooleanStore.saveBoolean(value: Boolean) {
    emit(value)
}
