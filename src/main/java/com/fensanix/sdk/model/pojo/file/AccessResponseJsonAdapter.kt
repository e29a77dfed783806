/*
 * Converts AccessResponse to and from a JSON object with Moshi, mapping the names ok, url, date,
 * policy, credential, algorithm, signature and key onto its properties. Reading matches each name
 * against a prepared options table and hands the value to a shared boolean or string adapter. A
 * bit mask records whether ok appeared. When ok was read, the object is built with its plain
 * constructor. Otherwise a defaults constructor is found once by reflection, cached in a volatile
 * field, and called with the mask so AccessResponse supplies its own isOk value.
 */
package com.fensanix.sdk.model.pojo.file

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccessResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("ok",
      "url", "date", "policy", "credential", "algorithm", "signature", "key")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOk")

  /**
   * One string adapter serves all seven string properties for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * Volatile so a constructor stored by one thread is seen by others; two first calls may both
   * look it up and each store it.
   */
  @Volatile
  private var constructorRef: Constructor<AccessResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AccessResponse)"

  override fun fromJson(reader: JsonReader): AccessResponse {
    var isOk: Boolean? = false
    var url: String? = null
    var date: String? = null
    var policy: String? = null
    var credential: String? = null
    var algorithm: String? = null
    var signature: String? = null
    var key: String? = null
    // Bit 0 set means ok has not been read yet; no other bit is ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1 and their values are skipped; a name repeated in the input is read
      // again and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isOk = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOk",
              "ok", reader)
          // Example: -1 and 0xfffffffe gives -2, recording that ok was present.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for a string name fails at once with unexpectedNull, so null is never
          // stored; absence is handled separately after the loop.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
              "url", reader)
        }
        2 -> {
          date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
              "date", reader)
        }
        3 -> {
          policy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy",
              "policy", reader)
        }
        4 -> {
          credential = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("credential", "credential", reader)
        }
        5 -> {
          algorithm = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("algorithm", "algorithm", reader)
        }
        6 -> {
          signature = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("signature", "signature", reader)
        }
        7 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
              "key", reader)
        }
      }
    }
    reader.endObject()
    // Only isOk is tracked in the mask, so -2 means it came from the JSON; the seven strings are
    // required in both branches and throw missingProperty if absent.
    if (mask == 0xfffffffe.toInt()) {
      // Every parameter with a default value was read, so we call
      // the constructor directly.
      return AccessResponse(
          isOk = isOk as Boolean,
          url = url ?: throw Util.missingProperty("url", "url", reader),
          date = date ?: throw Util.missingProperty("date", "date", reader),
          policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
          credential = credential ?: throw Util.missingProperty("credential", "credential", reader),
          algorithm = algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
          signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
          key = key ?: throw Util.missingProperty("key", "key", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, passing the mask of
      // parameters that were not read.
      val localConstructor: Constructor<AccessResponse> = this.constructorRef ?:
          AccessResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Storing the found constructor lets later calls skip the reflective search.
        this.constructorRef = it
      }
      // With mask -1, bit 0 tells the defaults constructor to ignore the passed isOk and use the
      // declared default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          isOk,
          url ?: throw Util.missingProperty("url", "url", reader),
          date ?: throw Util.missingProperty("date", "date", reader),
          policy ?: throw Util.missingProperty("policy", "policy", reader),
          credential ?: throw Util.missingProperty("credential", "credential", reader),
          algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
          signature ?: throw Util.missingProperty("signature", "signature", reader),
          key ?: throw Util.missingProperty("key", "key", reader),
          mask, /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccessResponse?) {
    // Null is refused here; callers needing null output must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, isOk included even when it equals its default, in the same order
    // as the options table.
    writer.name("ok")
    booleanAdapter.toJson(writer, value_.isOk)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("policy")
    stringAdapter.toJson(writer, value_.policy)
    writer.name("credential")
    stringAdapter.toJson(writer, value_.credential)
    writer.name("algorithm")
    stringAdapter.toJson(writer, value_.algorithm)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}
