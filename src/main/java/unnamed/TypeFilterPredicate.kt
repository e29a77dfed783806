package unnamed

/**
 * Returns true only for MatchedItem instances.
 */
object  TypeFilterPredicate : (SelectableItem) -> Boolean {
  override fun invoke(it: SelectableItem): Boolean {
    val result = it is MatchedItem
    return result
  }
}
