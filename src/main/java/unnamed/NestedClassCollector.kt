/*
 * Gathers classifiers from a member scope whose type-constructor parameters
 * DEFAULT_MODE.matchesOwner accepts for a given type constructor, optionally descending into
 * inner-class scopes. Matches build up in the caller's LinkedHashSet, which keeps first-insertion
 * order and ignores repeats.
 */
package unnamed

/** Collector of nested class descriptors. */
abstract class NestedClassCollector : ClassCollector() {

    companion object {
        /**
         * Adds to [result] every classifier of `classMemberScope` whose type constructor has a
         * parameter matching [typeConstructor]; when [deep] is set, inner class scopes are
         * searched recursively.
         */
        @JvmStatic
        fun collectNestedClassDescriptors(
            typeConstructor: TypeConstructor,
            result: LinkedHashSet<CallableDescriptor>,
            classMemberScope: MemberScope,
            deep: Boolean
        ) {
            for (descriptor in classMemberScope.getContributedDescriptors(DescriptorKindFilter.CLASSIFIERS)) {
                // Classifiers that are not CallableDescriptor are skipped without being searched.
                if (descriptor !is CallableDescriptor) continue
                var classDescriptor: CallableDescriptor? = descriptor
                // A descriptor needing resolution is looked up again by name in the same scope,
                // and the lookup's result replaces it.
                if (classDescriptor.needsResolution()) {
                    val resolvedClassifier = classMemberScope.getContributedClassifier(
                        classDescriptor.name,
                        NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS
                    )
                    classDescriptor =
                        if (resolvedClassifier is CallableDescriptor) resolvedClassifier
                        else if (resolvedClassifier is FieldDescriptor) (resolvedClassifier as ExpandedClassDescriptor).toClassDescriptor()
                        else null
                }
                // A null here means the lookup gave neither accepted kind, so the entry is
                // dropped.
                if (classDescriptor == null) continue

                if (classDescriptor.typeConstructor.parameters.any { DEFAULT_MODE.matchesOwner(it, typeConstructor) }) {
                    result.add(classDescriptor)
                }

                // Recursion runs for every resolved classifier, matched or not, so nested matches
                // follow their enclosing ones in the set.
                if (deep) {
                    collectNestedClassDescriptors(
                        typeConstructor,
                        result,
                        classDescriptor.unsubstitutedInnerClassesScope,
                        deep
                    )
                }
            }
        }
    }
}
