/*
 * Turns one type argument into text, with kind choosing how it is cast and rendered. Kind 0 is a
 * projection, 1 is an element, and any other value is plain type info.
 */
package unnamed

class TypeArgumentFormatter(
    private val formatter: TypeRenderer,
    private val kind: Int
) : Function1<Any?, String> {
    override fun invoke(typeArgument: Any?): String {
        return when (kind) {
            0 -> {
                // If kind doesn't match the argument's real class, this cast throws a
                // ClassCastException.
                val it = typeArgument as TypeProjection
                if (it.isStarProjection()) {
                    "*"
                } else {
                    val type = formatter.renderType(it.type)
                    // An invariant projection shows only the type. Any other projection puts the
                    // variance's string form and a space before the type.
                    when (it.projectionKind()) {
                        ProjectionVariance.INVARIANT -> type
                        else -> "${it.projectionKind()} $type"
                    }
                }
            }
            1 -> {
                val it = typeArgument as TypeElement
                formatter.renderElement(it)
            }
            else -> {
                val it = typeArgument as TypeInfo
                formatter.renderType(it)
            }
        }
    }
}
