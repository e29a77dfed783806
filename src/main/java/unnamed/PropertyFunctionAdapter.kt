/*
 * Adapts a PropertyAccessor as a function that reads the property from the given receiver.
 */
package unnamed

class PropertyFunctionAdapter(
    val property: PropertyAccessor,
) : FunctionAdapterBase(), PropertyFunction {
    override fun getOwner() = property

    override fun invoke(o: Any?): Any? = property.get(o)

    override fun getSignature() = property
}
