package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class LoadedValueEmitter(private val source: LoaderHolder) {
    /**
     * Set only by create, so invokeSuspend must run on an instance create returned, or it throws.
     */
    private var savedCollector: FlowCollector<Any?>? = null

    // Loads a value from the source's loader and emits it to the collector.
    suspend fun invokeSuspend() {
        val collector: FlowCollector<Any?> = savedCollector!!
        // Each run loads once and emits that one value, null included.
        val value = source.loader.load()
        collector.emit(value)
    }

    fun create(collector: FlowCollector<Any?>): LoadedValueEmitter {
        val newState = LoadedValueEmitter(source)
        newState.savedCollector = collector
        return newState
    }
}
