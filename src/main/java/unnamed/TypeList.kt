/*
 * Wraps an array of Types as one Type whose equality and hash follow the array's elements, with
 * the hash computed once at construction.
 */
package unnamed

import java.lang.reflect.Type
import java.util.Arrays

class TypeList(types: Array<Type>) : Type {
    val types: Array<Type>

    val typesHash: Int

    init {
        this.types = types
        var hash: Int = Arrays.hashCode(types)
        typesHash = hash
    }

    override fun equals(other: Any?): Boolean {
        if (!(other is TypeList)) {
            return false
        }
        var types: Array<Type> = other.types
        return Arrays.equals(this.types, types)
    }

    override fun getTypeName(): String {
        // For the types String and Integer this gives "[class java.lang.String, class
        // java.lang.Integer]", because each element's toString is joined.
        return types.joinToString(separator = ", ", prefix = "[", postfix = "]")
    }

    override fun hashCode(): Int {
        return typesHash
    }

    override fun toString(): String {
        return getTypeName()
    }
}
