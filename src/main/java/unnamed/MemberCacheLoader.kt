/*
 * Loads an annotation on one parameter of a member into a list stored in the collector's shared
 * map, keyed by that parameter's signature.
 */
package unnamed

class MemberCacheLoader(
    private val collector: MemberAnnotationCollector,
    signature: MemberSignature,
) : MemberLoaderBase(collector, signature) {
    fun loadParameterAnnotation(
        index: Int,
        classId: ClassIdentifier,
        source: AnnotationSource,
    ): ArgumentVisitor {
        val parameterSignature = SignatureFactory.fromParameterIndex(signature, index)
        // Reuses the stored list or creates and stores an empty one, so repeated calls for one
        // index fill the same list.
        var list = collector.annotationsBySignature[parameterSignature] as MutableList<Any?>?
        if (list == null) {
            list = ArrayList()
            collector.annotationsBySignature[parameterSignature] = list
        }
        return collector.loader.loadAnnotation(classId, source, list)
    }
}
