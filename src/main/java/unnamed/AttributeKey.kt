package unnamed

/**
 * An immutable key identified by a non-empty name.
 * The instance is compared and hashed using its name.
 */
public class AttributeKey<T : Any>(public val name: String) {

    init {
        // check throws IllegalStateException for an empty name; a name of only spaces still
        // passes.
        check(name.isNotEmpty()) { "Name can't be blank" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Type arguments are not compared, so keys sharing a name are equal whatever their T.
        if (other !is AttributeKey<*>) return false
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "AttributeKey: $name"
    }
}
