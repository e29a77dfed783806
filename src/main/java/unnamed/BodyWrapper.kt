/*
 * Keeps a body as a string together with a pretty-print flag. Equality and hashing use both
 * values. toString returns the stored text, reformatted through XmlUtils.prettyPrint when the flag
 * is set.
 */
package unnamed

internal class BodyWrapper(body: Any, @JvmField val prettyPrint: Boolean) : WrapperBase() {
  override val body: String

  @JvmField
  val extra: LaunchSequencer? = null

  init {
    // The body is turned into text once, at construction, and only that string is kept.
    this.body = body.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other != null && BodyWrapper::class.java == other.javaClass) {
      val otherWrapper: BodyWrapper = other as BodyWrapper
      if (prettyPrint != otherWrapper.prettyPrint) {
        return false
      } else {
        if (body != otherWrapper.body) {
          return false
        } else {
          return true
        }
      }
    }
    return false
  }

  override fun hashCode(): Int {
    return prettyPrint.hashCode() * 31 + body.hashCode()
  }

  override fun toString(): String {
    var xml: String = this.body
    if (prettyPrint) {
      val builder = StringBuilder()
      XmlUtils.prettyPrint(xml, builder)
      xml = builder.toString()
    }

    return xml
  }
}
