package unnamed

class CoroutineBridge(val completion: ValueCollector<Any?>, val flow: BaseRegisterViewModel, val arity: Int) :
    ValueCollector<Any?> {

    /**
     * Values emitted while the button is disabled are dropped, not queued for later.
     */
    override suspend fun emit(value: Any?) {
        // Values are only passed on while the button is enabled
        if (flow.buttonEnabledError.value) {
            completion.emit(value)
        }
    }
}
