/*
 * Wraps a ProfileSettings delegate with attributes; replacing the delegate builds a new wrapper
 * that keeps the same attributes.
 */
package unnamed

class AttributedTypeWrapper(
    delegate: ProfileSettings,
    override val attributes: AnnotationIndex
) : DelegatingFilter(delegate) {
    override fun replaceDelegate(delegate: ProfileSettings): AbstractDelegatingKotlinType {
        return AttributedTypeWrapper(delegate, attributes)
    }
}
