/*
 * Sets the builder's selection to an empty set between a start and an end call.
 */
package unnamed

object ClientOptionsConfigurer : (OptionsBuilder) -> Unit {
  override fun invoke(builder: OptionsBuilder) {
    with(builder) {
      startSelection()
      setSelection(emptySet())
      endSelection()
    }
  }
}
