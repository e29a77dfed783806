package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as SelectableItem

/**
 * Accepts only items whose header source is a field or function descriptor.
 */
val SelectableFilter: (SelectableItem) -> Boolean = {
            when (it.header.source) {
                is FieldDescriptor,
                is FunctionDescriptor,
                -> true
                else -> false
            }
        }
