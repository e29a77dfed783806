/*
 * Converts ContactForm to and from a JSON object with the keys name, phone, email and timestamp,
 * using Moshi's String and Long adapters for the values. fromJson reads the keys in any order and
 * rejects explicit nulls. It records which keys appeared in a bit mask. It then calls either the
 * plain constructor or, when some key was absent, a reflectively found constructor that takes the
 * mask. toJson always writes all four keys in the same fixed order.
 */
package com.fensanix.sdk.model.repository.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContactFormJsonAdapter(moshi: Moshi) : JsonAdapter<ContactForm>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "phone",
        "email",
        "timestamp")

    @Suppress("UNCHECKED_CAST")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name")
    @Suppress("UNCHECKED_CAST")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "timestamp")
    /**
     * Caches the reflective constructor lookup. Concurrent first calls may each look it up, but
     * they all store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContactForm>? = null

    override fun fromJson(reader: JsonReader): ContactForm {
        var nameValue: String? = null
        var phoneValue: String? = null
        var emailValue: String? = null
        // Starts at 0L rather than null because this value goes into a primitive long slot of the
        // mask constructor even when the key is absent; there the still-set mask bit makes the
        // constructor ignore it.
        var timestampValue: Long? = 0L
        // Each cleared bit marks a property that was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the JSON, it is read again and its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    if (nameValue == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    phoneValue = stringAdapter.fromJson(reader)
                    if (phoneValue == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    emailValue = stringAdapter.fromJson(reader)
                    if (emailValue == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    timestampValue = longAdapter.fromJson(reader)
                    if (timestampValue == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        @Suppress("USELESS_CAST")
        return if (mask == -16) {
            ContactForm(nameValue as String, phoneValue as String, emailValue as String, timestampValue!!)
        } else {
            // The trailing Int and DefaultConstructorMarker parameters match the constructor
            // Kotlin generates for default arguments. That constructor fills each property whose
            // mask bit is still set with its default value.
            val localConstructor = constructorRef ?:
                ContactForm::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                nameValue,
                phoneValue,
                emailValue,
                timestampValue,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactForm?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ContactForm").append(')')
    }
}
