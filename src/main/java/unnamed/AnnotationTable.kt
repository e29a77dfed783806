/*
 * Holds three maps, received as HashMaps, and exposes each unchanged through a read-only Map
 * property of the same name.
 */
package unnamed

class AnnotationTable(
    memberAnnotations: HashMap<*, *>,
    propertyConstants: HashMap<*, *>,
    annotationParametersDefaultValues: HashMap<*, *>
) : AnnotationsContainerBase() {

    val memberAnnotations: Map<*, *> = memberAnnotations
    val propertyConstants: Map<*, *> = propertyConstants
    val annotationParametersDefaultValues: Map<*, *> = annotationParametersDefaultValues
}
