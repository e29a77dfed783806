/*
 * Prefixes a String argument with "(raw) "; any other argument fails the cast.
 */
package unnamed

object RawPrefixFunction : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return "(raw) " + (p1 as String)
  }
}
