/*
 * Converts SocketMessage to and from JSON with Moshi, using the keys type, data, id, context, to,
 * from and parent. fromJson matches each key against a fixed option list, decodes the values with
 * two string adapters and records in a bitmask which optional keys were seen. If every optional
 * key was present it calls the constructor directly; otherwise it finds, caches and calls the
 * constructor that takes that mask, so missing values get their defaults. toJson writes all seven
 * keys in the same order.
 */
package com.fensanix.sdk.model.pojo.socket

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocketMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SocketMessage>() {
    /**
     * Order matters: selectName returns an index into this list, and the branches in fromJson
     * depend on it (type is 0, parent is 6).
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("type", "data", "id", "context",
        "to", "from", "parent")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "data")

    /**
     * Holds the cached reflective constructor; concurrent first calls may each do the lookup,
     * which only repeats the same work before one result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<SocketMessage>? = null

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("SocketMessage").append(')')
        }

    override fun fromJson(reader: JsonReader): SocketMessage {
        reader.beginObject()
        var type: String? = null
        var data: String? = null
        var id: String? = null
        var context: String? = null
        var to: String? = null
        var from: String? = null
        var parent: String? = null
        // Bit 0 stays set for type, which has no default; bits 1 to 6 stand for data through
        // parent and are cleared as each key is read.
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit null for type is rejected here, while a missing type key is
                    // rejected after the object ends.
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    context = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    to = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    parent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffff81 has every bit set except bits 1 to 6, meaning every optional key was read.
        // For example, reading only type and data leaves mask 0xfffffffd, so the reflective path
        // is taken.
        if (mask == 0xffffff81.toInt()) {
            // All parameters with reflection default values are present
            return SocketMessage(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data,
                id = id,
                context = context,
                to = to,
                from = from,
                parent = parent
            )
        }
        // The lookup asks for seven String parameters, an Int mask and the marker type; a set bit
        // in the mask makes that parameter use its declared default.
        val localConstructor = this.constructorRef ?:
        SocketMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        val localType: String = type ?: throw Util.missingProperty("type", "type", reader)
        return localConstructor.newInstance(
            localType,
            data,
            id,
            context,
            to,
            from,
            parent,
            mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SocketMessage?) {
        // Null messages are refused, so callers that need null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value.data)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("context")
        nullableStringAdapter.toJson(writer, value.context)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value.to)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value.from)
        writer.name("parent")
        nullableStringAdapter.toJson(writer, value.parent)
        writer.endObject()
    }
}
