package unnamed

import java.io.Closeable

abstract class CloseableKeyedElement : KeyedContextElement(), Closeable {
    companion object {
        init {
            // Casts to this type, yielding null for other elements.
            val safeCast = { element: Any -> element as? CloseableKeyedElement }
            val baseKey: AbstractSafeCastKey = KeyedContextElement.key
            // Resolves the root key of the base key; the value is not kept.
            if (baseKey is AbstractSafeCastKey) {
                baseKey.rootKey
            }
        }
    }
}
