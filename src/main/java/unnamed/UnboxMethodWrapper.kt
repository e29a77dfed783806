/*
 * Exposes a reflected Method as a ReflectionCaller with no member, reporting the method's return
 * type and the converter list it was given.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

abstract class UnboxMethodWrapper(
    @JvmField val unboxMethod: Method,
    @JvmField val converterList: List<Any?>
) : ReflectionCaller {
    final override fun getMember(): Member? = null

    /**
     * Read once, at construction.
     */
    @JvmField
    val returnClass: Class<*> = unboxMethod.returnType

    final override fun getReturnType(): Type {
        return returnClass
    }

    final override fun getConverters(): List<Any?> {
        return converterList
    }
}
