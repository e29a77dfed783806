/*
 * Decodes values by turning each read into a tag that is handed to abstract parse hooks the
 * subclasses implement. The serializable element methods push an element's tag and let the
 * deserializer's plain reads pop it. They pop the tag themselves only if nothing was popped.
 * Element-level primitive reads compose a tag without touching the stack. Int and enum reads cast
 * this object to JsonTreeDecoder and read the JSON primitive directly.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor

internal abstract class TaggedDecoder : Decoder, ValueReader {
    /**
     * Set by every popTag and cleared after each serializable element, telling those methods
     * whether the deserializer consumed a tag.
     */
    var popped = false
    val tags = ArrayList<Any>()

    /**
     * Plain reads consume the top tag, while the element variant builds its tag from the
     * descriptor and index and leaves the stack untouched.
     */
    override fun decodeBoolean(): Boolean = parseBoolean(popTag())

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
            parseBoolean(composeTag(descriptor, index))

    override fun decodeByte(): Byte = parseByte(popTag())

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte =
            parseByte(composeTag(descriptor, index))

    override fun decodeChar(): Char = parseChar(popTag())

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char =
            parseChar(composeTag(descriptor, index))

    override fun decodeDouble(): Double = parseDouble(popTag())

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double =
            parseDouble(composeTag(descriptor, index))

    // Enum names are read straight from the JSON tree's primitive value.
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        val tag = popTag()
        // Throws ClassCastException unless the runtime object is a JsonTreeDecoder; the popped tag
        // must also be a String.
        val decoder = this as JsonTreeDecoder
        val name = decoder.getPrimitiveValue(tag as String).content
        return JsonUtils.getEnumIndex(enumDescriptor, decoder.json, name, "")
    }

    override fun decodeFloat(): Float = parseFloat(popTag())

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float =
            parseFloat(composeTag(descriptor, index))

    /**
     * Consumes the current tag; the element form below instead passes the element's own
     * descriptor.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = createInlineDecoder(popTag(), descriptor)

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        createInlineDecoder(composeTag(descriptor, index), descriptor.getElementDescriptor(index))

    // Ints are read straight from the JSON tree's primitive value.
    override fun decodeInt(): Int {
        val tag = popTag()
        val decoder = this as JsonTreeDecoder
        val primitive = decoder.getPrimitiveValue(tag as String)
        // Example: content "42" gives 42, while "4.2" makes toInt throw NumberFormatException, a
        // subtype of IllegalArgumentException, so unparsedPrimitive is called with "int".
        return try {
            primitive.content.toInt()
        } catch (e: IllegalArgumentException) {
            decoder.unparsedPrimitive("int")
        }
    }

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        // Same parse as decodeInt, but the tag is composed and never pushed or popped.
        val tag = composeTag(descriptor, index)
        val decoder = this as JsonTreeDecoder
        val primitive = decoder.getPrimitiveValue(tag)
        return try {
            primitive.content.toInt()
        } catch (e: IllegalArgumentException) {
            decoder.unparsedPrimitive("int")
        }
    }

    override fun decodeLong(): Long = parseLong(popTag())

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
            parseLong(composeTag(descriptor, index))

    abstract override fun decodeNotNullMark(): Boolean

    /**
     * Consumes nothing; a null element's tag is removed by the popped check after decode()
     * returns.
     */
    override fun decodeNull() {
    }

    override fun decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<Any>,
        previousValue: Any?
    ): Any? {
        val tag = composeTag(descriptor, index)

        fun decode(): Any? = if (decodeNotNullMark()) deserializer.deserialize(this) else {
            decodeNull()
            null
        }

        // Pushed first so the deserializer's first plain read finds this element's tag on top of
        // the stack.
        tags.add(tag)
        val value = decode()

        // If no popTag ran during decoding, the pushed tag is still on the stack and is removed
        // here; resetting the flag readies it for the next element.
        if (!popped) {
            popTag()
        }
        popped = false

        return value
    }

    override fun decodeShort(): Short = parseShort(popTag())

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short =
            parseShort(composeTag(descriptor, index))

    override fun decodeString(): String = parseString(popTag())

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
            parseString(composeTag(descriptor, index))

    override fun decodeUnit() {
    }

    override fun decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<Any?>,
        previousValue: Any?
    ): Any? {
        val tag = composeTag(descriptor, index)

        fun decode(): Any? = deserializer.deserialize(this)

        // Same push, decode and conditional pop as the nullable variant, minus the not-null check.
        tags.add(tag)
        val value = decode()

        if (!popped) {
            popTag()
        }
        popped = false

        return value
    }


    abstract fun createInlineDecoder(value: Any, descriptor: SerialDescriptor): Decoder

    fun composeTag(desc: SerialDescriptor, index: Int): String {
        val nestedName = getNestedName(desc, index)
        // The parent tag is looked up, but the child's tag is its own name alone.
        val parentName = (tags.lastOrNull() as String?) ?: ""
        return nestedName
    }

    abstract fun getNestedName(desc: SerialDescriptor, index: Int): String

    abstract fun parseBoolean(value: Any): Boolean
    abstract fun parseByte(value: Any): Byte
    abstract fun parseChar(value: Any): Char
    abstract fun parseDouble(value: Any): Double
    abstract fun parseFloat(value: Any): Float
    abstract fun parseLong(value: Any): Long
    abstract fun parseShort(value: Any): Short
    abstract fun parseString(value: Any): String

    fun popTag(): Any {
        // Tags must be non-empty: on an empty list lastIndex is -1 and removeAt throws
        // IndexOutOfBoundsException.
        val tag = tags.removeAt(tags.lastIndex)
        popped = true
        return tag
    }
}
