/*
 * Invokes an unbox method reflectively, using the first argument as the receiver and passing the
 * rest as the call's arguments.
 */
package unnamed

import java.lang.reflect.Method

internal class UnboxMethodInvoker(unboxMethod: Method) :
    UnboxMethodWrapper(unboxMethod, unwrapArguments(unboxMethod.declaringClass)) {

    override fun invoke(args: Array<Any?>): Any? {
        checkArity(args)
        val instance = args[0]
        // With only the receiver given, an empty array is passed.
        val remainingArguments = if (args.size > 1) args.copyOfRange(1, args.size) else arrayOf()
        return method.invoke(instance, *remainingArguments)
    }
}
