package unnamed

import java.lang.reflect.Method

class ReflectiveMethodInvoker(
    val receiver: Any?,
    method: Method,
) : ReflectiveMethodCaller(
    method = method,
    isInstance = false,
    // The first parameter is filled by the bound receiver, so only the rest are exposed
    types =
        if (method.genericParameterTypes.size <= 1) {
            /**
             * A method with no parameter besides the receiver slot exposes no parameters to
             * callers.
             */
            emptyArray()
        } else {
            method.genericParameterTypes.copyOfRange(1, method.genericParameterTypes.size)
        },
),
    MethodInvoker {
    override fun invoke(args: Array<*>): Any? {
        assertParameterCount(args)
        // The bound receiver goes first, matching the parameter dropped from the exposed types.
        val callArgs = arrayOf(receiver, *args)
        return callMethod(callArgs, null)
    }
}
