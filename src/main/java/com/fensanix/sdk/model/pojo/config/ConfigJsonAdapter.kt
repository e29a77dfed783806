/*
 * Converts Config to and from JSON with Moshi's streaming reader and writer. fromJson matches each
 * key against a fixed name table and reads values through two shared delegate adapters. It also
 * records in a bit mask whether license appeared. That mask picks between the primary constructor
 * and a defaults constructor found by reflection and cached. toJson writes all five keys in a
 * fixed order.
 */
package com.fensanix.sdk.model.pojo.config

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
  /**
   * The index order here is what selectName returns, so it must match the when branches 0 to 4 in
   * fromJson.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("site_id",
      "chatserver_host", "api_host", "files_host", "license")

  /**
   * One String adapter serves all four string fields, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "siteId")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "license")

  /**
   * This caches the defaults constructor; volatile makes a stored value visible to other threads,
   * though concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<Config>? = null

  /**
   * A capacity of 28 is exactly the length of "GeneratedJsonAdapter(Config)".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Config").append(')')
  }

  override fun fromJson(reader: JsonReader): Config {
    reader.beginObject()
    // All bits start set (-1), and only bit 4 is ever cleared.
    var mask0 = -1
    var siteId: String? = null
    var chatserverHost: String? = null
    var apiHost: String? = null
    var filesHost: String? = null
    var license: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required string throws here at once, while an absent key is caught
        // only after the loop.
        0 -> siteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId",
            "site_id", reader)
        1 -> chatserverHost = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chatserverHost", "chatserver_host", reader)
        2 -> apiHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiHost",
            "api_host", reader)
        3 -> filesHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filesHost",
            "files_host", reader)
        4 -> {
          license = booleanAdapter.fromJson(reader)
          // Clear the default-value bit of "license" once it was read
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when license was present, even as an explicit null. Input without a
    // license key leaves mask0 at -1, so control takes the else branch.
    if (mask0 == (1 shl 4).inv()) {
      return Config(
          siteId = siteId ?: throw Util.missingProperty("siteId", "site_id", reader),
          chatserverHost = chatserverHost ?: throw Util.missingProperty("chatserverHost",
              "chatserver_host", reader),
          apiHost = apiHost ?: throw Util.missingProperty("apiHost", "api_host", reader),
          filesHost = filesHost ?: throw Util.missingProperty("filesHost", "files_host", reader),
          license = license
      )
    } else {
      // Use the synthetic defaults constructor so missing values take their defaults
      val localConstructor: Constructor<Config> = this.constructorRef
          ?: Config::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Bit 4, still set, makes the constructor use license's default; missing required strings
      // throw before the call.
      return localConstructor.newInstance(
          siteId ?: throw Util.missingProperty("siteId", "site_id", reader),
          chatserverHost ?: throw Util.missingProperty("chatserverHost", "chatserver_host",
              reader),
          apiHost ?: throw Util.missingProperty("apiHost", "api_host", reader),
          filesHost ?: throw Util.missingProperty("filesHost", "files_host", reader),
          license,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("site_id")
    stringAdapter.toJson(writer, value_.siteId)
    writer.name("chatserver_host")
    stringAdapter.toJson(writer, value_.chatserverHost)
    writer.name("api_host")
    stringAdapter.toJson(writer, value_.apiHost)
    writer.name("files_host")
    stringAdapter.toJson(writer, value_.filesHost)
    writer.name("license")
    // license is passed on even when null, and this adapter and the writer decide how null is
    // emitted.
    booleanAdapter.toJson(writer, value_.license)
    writer.endObject()
  }
}
