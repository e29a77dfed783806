/*
 * Describes an array type through its element type's descriptor.
 */
package unnamed

class ArrayTypeDescriptor(val elementType: TypeDescriptor) : TypeDescriptor()
