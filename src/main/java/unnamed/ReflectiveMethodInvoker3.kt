/*
 * Calls a reflected method in one of three modes: modes 0 and 1 drop the first argument, with mode
 * 0 using it as the receiver and mode 1 passing none, while other modes pass every argument with
 * no receiver.
 */
package unnamed

import java.lang.reflect.Method

internal class ReflectiveMethodInvoker3(
    val index: Int,
    method: Method,
) : ReflectiveMethodCaller(method, index == 0 || index == 1) {

    override fun call(args: Array<out Any?>): Any? = when (index) {
        0 -> {
            checkArguments(args)
            // The first argument is the receiver, the rest go to the method
            callMethod(if (args.size <= 1) emptyArray<Any?>() else args.copyOfRange(1, args.size), args[0])
        }
        1 -> {
            checkArguments(args)
            checkUnitArguments(args.asList())
            callMethod(if (args.size <= 1) emptyArray<Any?>() else args.copyOfRange(1, args.size), null)
        }
        else -> {
            checkArguments(args)
            callMethod(args, null)
        }
    }
}
