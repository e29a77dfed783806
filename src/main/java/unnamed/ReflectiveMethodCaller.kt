/*
 * Wraps a reflected Method so it can be called as a ReflectedMember, with a void result turned
 * into Unit. Only non-static methods pass their declaring class as the receiver type.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type

abstract class ReflectiveMethodCaller(
    method: Method,
    isInstance: Boolean = !Modifier.isStatic(method.modifiers),
    types: Array<Type> = method.genericParameterTypes
) : ReflectedMember(
    method,
    method.genericReturnType,
    if (isInstance) method.declaringClass else null,
    types
) {
    // void methods hand back Unit instead of the null that reflection returns
    val returnsUnit: Boolean = method.genericReturnType == Void.TYPE

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun callMethod(args: Array<Any?>, target: Any?): Any? {
        // Method.invoke ignores target for static methods. An exception thrown by the called
        // method arrives wrapped in InvocationTargetException.
        val result: Any? = (member as Method).invoke(target, *args)
        return if (returnsUnit) Unit else result
    }
}
