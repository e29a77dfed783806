/*
 * Wraps a name as a key compared, hashed and printed by that name alone.
 */
package unnamed

class DialogStateKey(val name: String) {
    override fun equals(other: Any?): Boolean =
        if (other is DialogStateKey) name == other.name else false

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
