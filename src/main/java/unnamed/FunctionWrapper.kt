/*
 * Wraps one target object and reads it according to kind. In apply, kind 0 treats the target as a
 * WebSocketEventMapper, kind 1 as a function and any other kind as a Class. In getWrapper and
 * createViewHolder, the target is a SparseArray of adapter wrapper lists.
 */
package unnamed

import android.util.SparseArray

internal class FunctionWrapper(val target: Any, private val kind: Int) : MappingFunction, ViewTypeStorage, ItemIdMapper {
    override fun apply(o: Any?): Any? {
        val array: Any?
        when {
            kind == 0 -> {
                // A non-MessageEvent input throws ClassCastException here.
                val event = o as Event
                val content = (event as MessageEvent).content
                val mapper = target as WebSocketEventMapper
                // Any Throwable from the adapter becomes a DeserializationError result and does
                // not propagate.
                array = try {
                    Success2(mapper.messageAdapter.adapt(content))
                } catch (th: Throwable) {
                    DeserializationError(th)
                }
            }
            kind == 1 -> {
                @Suppress("UNCHECKED_CAST")
                array = (target as Function1<Any?, Any?>).invoke(o)
            }
            else -> {
                array = (target as Class<*>).cast(o)

            }
        }

        return array

    }

    override fun getWrapper(index: Int): AdapterWrapper {
        @Suppress("UNCHECKED_CAST")
        val list = (target as SparseArray<List<AdapterWrapper>>).get(index);
        // A missing or empty list throws IllegalArgumentException with the index; otherwise only
        // the first wrapper is returned.
        if (list == null || list.isEmpty()) {
            throw IllegalArgumentException(GeneralUtils.concatInt("Cannot find the wrapper for global view type ", index))
        }
        return list[0]
    }

    override fun createViewHolder(lm: AdapterWrapper): ViewTypeLookup {
        return androidx.recyclerview.widget.hLUgL0it0vwG4LXqz(this, lm)
    }

    override fun getItemId(index: Long): Long {
        return when (kind) {
            // Kind 1 reports -1 for every item, and other kinds use the index itself as the id.
            1 -> -1L
            else -> index
        }

    }
}
