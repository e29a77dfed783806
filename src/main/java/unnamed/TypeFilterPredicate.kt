package unnamed

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as SelectableItem

/**
 * Returns true only for MatchedItem instances.
 */
object  TypeFilterPredicate : (SelectableItem) -> Boolean {
  override fun invoke(it: SelectableItem): Boolean {
    val result = it is MatchedItem
    return result
  }
}
