/*
 * Holds the ordered name-to-type pairs of a multi-field value class, plus a map built from them
 * for name lookups.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class MultiFieldValueClassRepresentation(
    private val underlyingPropertyNamesToTypes: ArrayList<Pair<Name, ClassifierType>>,
) : ValueClassRepresentation() {
    val namesToTypes = underlyingPropertyNamesToTypes.toMap()

    init {
        // toMap keeps one entry per name, so a repeated name shrinks the map and makes this throw
        // IllegalArgumentException. For example, (a, x) and (a, y) give a map of size one against
        // a list of size two.
        require(namesToTypes.size == underlyingPropertyNamesToTypes.size) { "Some properties have the same names" }
    }

    override fun getUnderlyingPropertyNames(): List<Pair<Name, ClassifierType>> = underlyingPropertyNamesToTypes

    override fun containsName(name: Name): Boolean = name in namesToTypes

    override fun toString(): String =
        "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + underlyingPropertyNamesToTypes + ")"
}
