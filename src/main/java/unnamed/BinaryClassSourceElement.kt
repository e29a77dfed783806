/*
 * Wraps a ClassRef and exposes it as kotlinJvmBinaryClass, typed BinaryClass.
 */
package unnamed

class BinaryClassSourceElement(kotlinJvmBinaryClass: ClassRef) : OwnerLocator() {
    val kotlinJvmBinaryClass: BinaryClass = kotlinJvmBinaryClass
}
