/*
 * Pairs a Name with a nullable value, identified by name alone.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class NameValuePair(val name: Name,
                             val value: Value?) {
  override fun equals(o: Any?): Boolean {
    // Pairs that differ only in value count as equal.
    return if (o is NameValuePair) name == o.name else false
  }

  override fun hashCode(): Int {
    return name.hashCode()
  }
}
