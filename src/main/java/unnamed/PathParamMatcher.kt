/*
 * Looks up a path value for a key whose header type is a NamedClassifier. The classifier's index
 * selects a segment, and the value at that index is returned only when the segment's name matches.
 */
package unnamed

class PathParamMatcher(
    parameters: Array<NamedClassifier>,
    arguments: Array<PathValue>,
    val trailingSlash: Boolean
) : PathMatcher() {

    val segments: Array<NamedClassifier> = parameters
    val values: Array<PathValue> = arguments

    init {
        val parametersSize = parameters.size
        val argumentsSize = arguments.size
    }

    override fun match(key: AbstractEquatableModel): PathValue? {
        val param = key.header.type as? NamedClassifier ?: return null
        val paramIdx = param.index

        // With three segments, index 1 and equal names return values[1]; index 3 or a different
        // name returns null.
        return if (paramIdx < segments.size &&
            segments[paramIdx].name == param.name
        ) values[paramIdx]
        else null
    }

    override fun isTrailingSlash(): Boolean = trailingSlash

    override fun hasNoValues(): Boolean = values.size == 0
}
