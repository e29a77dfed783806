/*
 * Filter predicate that is true only for types that are MatchedItem instances.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object  TypeFilterPredicate : (UnwrappedType) -> Boolean {
  override fun invoke(it: UnwrappedType): Boolean {
    val result = it is MatchedItem
    return result
  }
}
