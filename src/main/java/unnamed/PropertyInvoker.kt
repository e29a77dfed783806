/*
 * Exposes a property descriptor as a two-argument function, delegating each call to the
 * descriptor's stored invoker.
 */
package unnamed

internal class PropertyInvoker(
    override val property: ContainerDescriptorBase,
) : PropertyInvokerBase(), (Any, Any) -> Any {
    override val reference: PropertyRef
        get() = property

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any): Any {
        return (property.invoker.value as PropertyInvoker).call(p1, p2)
    }
}
