/*
 * Adapts annotated owners to the base type enhancer: each override casts its untyped owner to
 * AnnotatedOwner, so any other owner throws, then reads its items, qualified name or enhancement
 * values. Enhancement values flatten recursively into enum entry name strings.
 */
package unnamed

class TypeEnhancementExtractor(
    javaTypeEnhancementState: JavaTypeEnhancementState
) : BaseTypeEnhancer<Any?, Any?>(javaTypeEnhancementState) {

    override fun extractItems(owner: Any?): Iterable<Any?> {
        owner as AnnotatedOwner

        val className = findTaskProvider(owner)
        // A missing task provider, or one whose task is null, yields an empty list.
        return className?.task ?: emptyList()
    }

    override fun extractFqName(owner: Any?): QualifiedName? {
        owner as AnnotatedOwner

        return owner.fqName
    }

    override fun extractEnhancedTypes(
        collectAll: Boolean,
        owner: Any?
    ): ArrayList<Any?> {
        owner as AnnotatedOwner

        return ArrayList<Any?>().apply {
            owner.enhancements.forEach { (classifierNames: ClassifierNames, enhancementValue: EnhancementValue) ->
                addAll(
                    if (!collectAll || classifierNames == ClassifierNameConstants.DEFAULT) {
                        collectEnhancedTypes(enhancementValue)
                    } else {
                        emptyList()
                    }
                )
            }
        }
    }

    companion object {
        fun collectEnhancedTypes(value: EnhancementValue): List<Any?> {
            return when (value) {
                is EnumEntryValue -> listOf(value.enumEntryName.asString())
                is ComputedClassValue -> ArrayList<Any?>().apply {
                    // Nested computed values flatten depth-first, keeping their order.
                    value.values.forEach { addAll(collectEnhancedTypes(it)) }
                }

                else -> emptyList()
            }
        }
    }
}
