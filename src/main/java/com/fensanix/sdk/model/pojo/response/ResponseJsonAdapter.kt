/*
 * Converts Response to and from JSON with Moshi, passing the ok field to a Boolean adapter and
 * error_list to a List<String> adapter. Writing emits both keys, even when errorList is null.
 * Reading records which keys appeared in a bit mask. It then builds the object directly when both
 * keys were present, or otherwise through Kotlin's default-argument constructor, looked up once
 * and cached, so absent fields take their declared defaults.
 */
package com.fensanix.sdk.model.pojo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Response>() {
    /**
     * selectName returns 0 for "ok", 1 for "error_list" and -1 for any other key, matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ok", "error_list")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isOk")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "errorList")

    override fun toJson(writer: JsonWriter, value: Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value.isOk)
        writer.name("error_list")
        listOfStringAdapter.toJson(writer, value.errorList)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Response").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<Response>? = null

    override fun fromJson(reader: JsonReader): Response {
        var isOk: Boolean? = false
        var errorList: List<String>? = null
        // Starts with all bits set; reading a key clears its bit, so a bit still set means that
        // parameter uses its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "ok" throws here instead of falling back to the default
                    // false.
                    isOk = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isOk", "ok", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    errorList = listOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has only bits 0 and 1 cleared, so both keys were seen; for example, JSON with only
        // "ok" leaves mask at -2 and takes the else branch, letting errorList default to null.
        return if (mask == -4) {
            Response(
                isOk = isOk!!,
                errorList = errorList
            )
        } else {
            val localConstructor: Constructor<Response> = this.constructorRef ?:
                Response::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                isOk,
                errorList,
                mask,
                null
            )
        }
    }
}
