/*
 * Reads and writes MediaSignResponse JSON with Moshi, mapping the keys sign, ts, url, metadata, ok
 * and error_list onto the constructor parameters, with url going to host. fromJson clears one bit
 * of a mask for each known key it reads. When all six keys were seen it calls the primary
 * constructor; otherwise it looks up, once, the constructor that takes the mask and lets it fill
 * defaults for the absent keys. toJson writes all six keys in a fixed order through the same
 * per-type adapters.
 */
package com.fensanix.sdk.model.pojo.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSignResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaSignResponse>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * would send values to the wrong fields.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("sign", "ts", "url", "metadata",
            "ok", "error_list")
    /**
     * One nullable string adapter serves sign, host and metadata.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "sign")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "ts")
    /**
     * isOk is a non-null Boolean, so a JSON null for ok is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isOk")
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "errorList")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("MediaSignResponse").append(')') }

    /**
     * The reflective constructor is looked up on first need and cached; Volatile makes the stored
     * reference visible to other threads, though two threads racing may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<MediaSignResponse>? = null

    override fun fromJson(reader: JsonReader): MediaSignResponse {
        // Starts false so that, when ok is absent, a placeholder boolean is still passed to the
        // masked constructor, which applies the declared default instead.
        var bit: Boolean? = false
        reader.beginObject()
        // All bits start set; key index n clears bit n. Example: reading only sign and ok gives -1
        // & ~0x1 & ~0x10 = 0xFFFFFFEE. A repeated key clears the same bit again, and its last
        // value wins.
        var mask: Int = -1
        var sign: String? = null
        var ts: Long? = null
        var host: String? = null
        var metadata: String? = null
        var errorList: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sign = stringAdapter.fromJson(reader)
                    mask = mask and (0x00000001.inv())
                }
                1 -> {
                    ts = longAdapter.fromJson(reader)
                    mask = mask and (0x00000002.inv())
                }
                2 -> {
                    host = stringAdapter.fromJson(reader)
                    mask = mask and (0x00000004.inv())
                }
                3 -> {
                    metadata = stringAdapter.fromJson(reader)
                    mask = mask and (0x00000008.inv())
                }
                4 -> {
                    bit = booleanAdapter.fromJson(reader)
                    if (bit == null) {
                        throw Util.unexpectedNull("isOk", "ok", reader)
                    }
                    mask = mask and (0xFFFFFFEF.toInt())
                }
                5 -> {
                    errorList = listOfStringAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFDF.toInt())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 means all six low bits were cleared, so every key was present.
        if (mask == 0xffffffc0.toInt()) {
            return MediaSignResponse(
                sign = sign,
                ts = ts,
                host = host,
                metadata = metadata,
                isOk = bit!!,
                errorList = errorList
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults by mask
            val constructorRef: Constructor<MediaSignResponse> = this.constructorRef ?:
            MediaSignResponse::class.java.getDeclaredConstructor(String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The set bits left in mask tell the constructor which parameters take their defaults;
            // the trailing null fills the marker slot.
            return constructorRef.newInstance(sign
                    , ts
                    , host
                    , metadata
                    , bit
                    , errorList
                    , mask
                    , null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: MediaSignResponse?) {
        if (value == null) {
            // Null values are refused here; nullSafe() is needed to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.name("ts")
        longAdapter.toJson(writer, value.ts)
        writer.name("url")
        stringAdapter.toJson(writer, value.host)
        writer.name("metadata")
        stringAdapter.toJson(writer, value.metadata)
        writer.name("ok")
        booleanAdapter.toJson(writer, value.isOk)
        writer.name("error_list")
        listOfStringAdapter.toJson(writer, value.errorList)
        writer.endObject()
    }
}
