/*
 * Reflective array type whose component is any Type. Its name is Gson's rendering of the component
 * followed by brackets.
 */
package unnamed

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(val elementType: Type) : GenericArrayType, Type {
    override fun getGenericComponentType(): Type {
        return this.elementType
    }

    override fun equals(o: Any?): Boolean {
        // Matches any GenericArrayType with an equal component, not only instances of this class.
        return o is GenericArrayType && this.elementType == o.genericComponentType
    }

    override fun getTypeName(): String {
        return `$Gson$Types`.typeToString(this.elementType) + "[]"
    }

    override fun toString(): String {
        return typeName
    }

    override fun hashCode(): Int {
        return elementType.hashCode()
    }
}
