package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

// Maps a parameterized type to its actual type arguments.
object TypeArgumentsMapper : (ParameterizedType) -> List<Type> {
    /**
     * asList returns a fixed-size list backed by the returned array.
     */
    override fun invoke(type: ParameterizedType): List<Type> =
        type.actualTypeArguments.asList()
}
