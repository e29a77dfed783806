/*
 * Chooses a message adapter by the requested type's raw class: only byte arrays and strings are
 * supported, and any other type throws.
 */
package unnamed

import com.tinder.scarlet.MessageAdapter
import java.lang.reflect.Type
import com.tinder.scarlet.utils.getRawType

class MessageAdapterFactory internal constructor() : AdapterFactory {

    override fun createAdapter(type: Type, annotations: Array<Annotation>): MessageAdapter<Any> {
        // Generic arguments are dropped, so only the class decides.
        return when (type.getRawType()) {
            ByteArray::class.java -> MessageConverterImpl(0)
            String::class.java -> MessageConverterImpl(1)
            else -> throw IllegalArgumentException("Type is not supported by this MessageAdapterFactory: $type")
        }
    }
}
