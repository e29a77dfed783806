/*
 * Names a primitive-element array by appending Array to the element's serial name, computed once
 * at construction.
 */
package unnamed

class PrimitiveArrayType(primitive: ElementDescriptor) : CollectionDescriptorBase(primitive) {
    @JvmField
    val serialName: String = primitive.getSerialName() + "Array"

    override fun getSerialName(): String {
        return this.serialName
    }
}
