/*
 * Wraps a reflected constructor so it can be invoked through ReflectedMember's call contract. In
 * mode 1 every parameter is expected from the caller, and a non-static nested class reports its
 * enclosing class as dispatch receiver. In any other mode the last parameter is hidden from the
 * expected types and filled with null at call time.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

internal class ConstructorCaller2(
    constructor: Constructor<*>,
    val callMode: Int,
) : ReflectedMember(
    member = constructor,
    returnType = constructor.declaringClass,
    dispatchReceiverType = if (callMode == 1 &&
        constructor.declaringClass.declaringClass != null &&
        !Modifier.isStatic(constructor.declaringClass.modifiers)
    ) {
        /**
         * The enclosing class is the receiver only in mode 1, for non-static nested classes.
         */
        constructor.declaringClass.declaringClass
    } else null,

    expectedArgsTypes = if (callMode == 1) {
        constructor.genericParameterTypes
    }
    else if (constructor.genericParameterTypes.size <= 1) {
        // With zero or one parameters, dropping the last leaves nothing to expect.
        arrayOf()
    }
    else {
        // For example, three parameters in mode 0 yield two expected types.
        constructor.genericParameterTypes.copyOfRange(
            0,
            constructor.genericParameterTypes.size - 1
        )
    }
) {
    override fun call(args: Array<Any?>): Any? {
        return when (callMode) {
            // Any callMode other than 0 goes to call1.
            0 -> call0(args)
            else -> call1(args)
        }
    }

    private fun call1(args: Array<Any?>): Any? {
        checkArgs(this, args)

        val constructor = member as Constructor<*>
        return constructor.newInstance(*args)
    }

    private fun call0(args: Array<Any?>): Any? {
        checkArgs(this, args)

        val constructor = member as Constructor<*>
        // the trailing parameter left out of the expected argument types gets null
        return constructor.newInstance(*args, null)
    }
}
