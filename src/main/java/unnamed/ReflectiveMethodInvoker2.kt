/*
 * Invokes a reflected method by passing the arguments to init first, then to callMethod with null
 * as its second argument.
 */
package unnamed

import java.lang.reflect.Method

internal class ReflectiveMethodInvoker2(method: Method) : ReflectiveMethodCaller(method, false), MethodInvoker {

    override fun invoke4(args: Array<Any>): Any? {

        init(args)
        return callMethod(args, null)

    }

}
