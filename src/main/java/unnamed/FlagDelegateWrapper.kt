/*
 * Wraps a delegate and keeps its kind when re-wrapping; kind 0 never filters, and any other kind
 * is re-wrapped as 1 and always filters.
 */
package unnamed

class FlagDelegateWrapper(delegate: BaseType, val kind: Int) : DelegatingFilter(delegate) {
  override fun wrap(delegate: BaseType): WrappedType = when (kind) {
    0 -> FlagDelegateWrapper(delegate, 0)
    else -> FlagDelegateWrapper(delegate, 1)
  }

  override fun shouldFilter(): Boolean = when (kind) {
    0 -> false
    else -> true
  }
}
