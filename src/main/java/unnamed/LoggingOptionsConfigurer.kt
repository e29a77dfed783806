/*
 * Clears the builder, adds the ClassifierRenderer instance as an observer, and selects all.
 */
package unnamed

object LoggingOptionsConfigurer : (OptionsBuilder) -> Unit {
  override fun invoke(builder: OptionsBuilder) {
    with(builder) {
      clear()
      addObserver(ClassifierRenderer.instance)
      setSelection(SelectionMode.ALL)
    }
  }
}
