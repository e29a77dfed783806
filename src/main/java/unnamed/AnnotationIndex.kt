/*
 * Builds a map of annotation values keyed by registry id. Storage grows from empty to a
 * single-entry map, and becomes a general map only when a second distinct id appears. Every
 * instance shares one id registry held in the companion object.
 */
package unnamed

internal class AnnotationIndex(list: List<AnnotationValue>) : AnnotationIndexBase() {
    init {
        for (annotation in list) {
            annotation as AnnotationEntry
            // Each value is stored under the id registered for its key class name
            val keyQualifiedName = annotation::class.qualifiedName!!
            val id = registry.getId(keyQualifiedName)
            when (arrayMap.size) {
                0 -> arrayMap = SingleAttributeMap(annotation, id)
                // With one stored entry, a value under the same id replaces it. A different id
                // copies the old entry into a new general map first, so ids 3 then 5 leave two
                // entries.
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val single = arrayMap as SingleAttributeMap<AnnotationValue>
                    if (single.index == id) {
                        arrayMap = SingleAttributeMap(annotation, id)
                    } else {
                        val map = AttributeMapImpl<AnnotationValue>()
                        arrayMap = map
                        map[single.index] = single.value
                        arrayMap[id] = annotation
                    }
                }

                else -> arrayMap[id] = annotation
            }
        }
    }

    companion object {
        val registry: AttributeTypeRegistry = AttributeTypeRegistry()
        val EMPTY: AnnotationIndex = AnnotationIndex(emptyList())
    }
}
