/*
 * Converts ErrorResponse to and from a JSON object with the keys ok and violation_list, which map
 * to isOk and violationList. fromJson reads the keys in any order and skips unknown ones. It
 * builds the object only after the whole JSON object has been consumed. toJson writes both keys in
 * a fixed order.
 */
package com.fensanix.sdk.network.retrofit.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "ok",
        "violation_list")

    @Suppress("UNCHECKED_CAST")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isOk")

    /**
     * The map type is built with Types.newParameterizedType because Map::class.java alone carries
     * no key or value types, and without them Moshi could not pick String adapters for both.
     */
    @Suppress("UNCHECKED_CAST")
    private val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java),
            emptySet(),
            "violationList")

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var isOkValue: Boolean? = null
        var violationListValue: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isOkValue = booleanAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once with unexpectedNull, while an
                    // absent key is only caught after endObject, through missingProperty.
                    if (isOkValue == null) {
                        throw Util.unexpectedNull("isOk", "ok", reader)
                    }
                }
                1 -> {
                    violationListValue = mapAdapter.fromJson(reader)
                    if (violationListValue == null) {
                        throw Util.unexpectedNull("violationList", "violation_list", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Neither property has a fallback here, so a missing key throws instead of going through a
        // mask constructor. For a repeated key, the last value read is used.
        return ErrorResponse(isOk = isOkValue ?: throw Util.missingProperty("isOk", "ok", reader),
                violationList = violationListValue ?: throw
                        Util.missingProperty("violationList", "violation_list", reader),
                )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.isOk)
        writer.name("violation_list")
        mapAdapter.toJson(writer, value_.violationList)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
    }
}
