/*
 * Wraps a Java structure element as a reflection SourceElement that has no containing source file
 * and prints the wrapped element.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

class JavaSourceElement(val javaElement: JavaElement) : SourceElement {

    override fun getContainingFile() = SourceFile.NO_SOURCE_FILE

    override fun toString() = "${JavaSourceElement::class.java.name}: $javaElement"
}
