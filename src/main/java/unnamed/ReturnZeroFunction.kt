/*
 * A function that maps every Item to zero, with one shared instance.
 */
package unnamed

class ReturnZeroFunction : Function1<Item, Int> {
  override fun invoke(it: Item): Int {
    return 0
  }

  companion object {
    val instance = ReturnZeroFunction()
  }
}
