/*
 * Predicate over unwrapped types that is true only when the header's source is a field or function
 * descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

val SelectableFilter: (UnwrappedType) -> Boolean = {
            when (it.header.source) {
                is FieldDescriptor,
                is FunctionDescriptor,
                -> true
                else -> false
            }
        }
