/*
 * A ResponseBody that stores its content type either as a parsed MediaType (state 0) or as a raw
 * string (state 1). The secondary constructor used decides which form is stored. resolve casts
 * back according to state and parses a string on every call. The length given at construction is
 * exposed as timestamp.
 */
package unnamed

import okio.BufferedSource
import okhttp3.MediaType as MediaType2
import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaType

internal class TimestampSource private constructor(
  @JvmField val state: Int,
  @JvmField val value: Any?,
  @JvmField val timeoutMillis: Long,
  override val source: BufferedSource,
) : ResponseBody() {
  constructor(
    contentType: MediaType2?,
    contentLength: Long,
    source: SourceBuffer,
  ) : this(
    state = 0,
    value = contentType,
    timeoutMillis = contentLength,
    source = source,
  )

  constructor(
    contentTypeString: String?,
    contentLength: Long,
    source: ReadableSource,
  ) : this(
    state = 1,
    value = contentTypeString,
    timeoutMillis = contentLength,
    source = source,
  )

  override val timestamp: Long
    get() = this.timeoutMillis

  override fun resolve(): MediaType2? {
    when (this.state) {
      0 -> return this.value as MediaType2?
      else -> {
        val contentTypeString = this.value as String?
        var contentType: MediaType2? = null
        if (contentTypeString != null) {
          try {
            // For example, "text/plain" parses, while "garbage" throws IllegalArgumentException,
            // so the result stays null.
            contentType = contentTypeString.toMediaType()
          } catch (e: IllegalArgumentException) {
            // an unparseable content type yields null
          }
        }

        return contentType
      }
    }
  }
}
