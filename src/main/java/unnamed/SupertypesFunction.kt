/*
 * Supplies a collection on demand as a Function0, so callers can hold it and call it later; kind
 * picks where the collection comes from.
 */
package unnamed

/**
 * Lazily computes either all descriptors of [owner] (kind 0) or the supertypes of its class descriptor.
 */
class SupertypesFunction(
    val owner: tGe8qPwOYbhJSSFUOnkhI,
    val kind: Int,
) : ga31MNPuONsw8etC(0), Function0<Collection<Any?>> {

    fun computeSupertypes(): Collection<Any?> {
        // Only kind 0 takes the first branch; any other value, negative included, takes the else
        // path.
        return when (kind) {
            0 -> {
                val result = owner.FvUObvpS7y0xvNaNmXp(
                    Vv8zTjis8PrWSw2w5mF.S9K2iLGXNmAxvRUCsxDJRYJN5J8L,
                    wjr1vxuQvbfZ.DdxAW9gXcAgDW8dIZ6547YcMwq7a,
                    e6mifDEoEoEmMV84pHI76t.WHEN_GET_ALL_DESCRIPTORS
                )
                result
            }
            else -> {
                val cls = owner.TBw7jaGUlULyVhBj6bqo
                // The cast throws ClassCastException if the returned object is not a
                // P8OiZmgdxNnHsFhRxW3mH.
                val supertypes =
                    (cls.S9K2iLGXNmAxvRUCsxDJRYJN5J8L() as P8OiZmgdxNnHsFhRxW3mH).qtsySDbD5lyww7gYP1pQ60q()
                supertypes
            }
        }
    }

    /**
     * Each call recomputes the collection; nothing is cached here.
     */
    override operator fun invoke(): Collection<Any?> = computeSupertypes()
}
