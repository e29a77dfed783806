package unnamed

import java.lang.reflect.Method

class BoundMethodCaller(
    method: Method,
    val boundReceiverComponents: Array<Any?>
) : ReflectiveMethodCaller(
    method,
    false,
    // The bound receiver components take the leading parameters, so only the rest stay.
    method.genericParameterTypes
        .drop(boundReceiverComponents.size)
        .toTypedArray()
), Dlt1srEXrRFFil2qRuS {
    override fun call(args: Array<Any?>): Any? {
        ViewFinder.invoke(this, args)
        // Bound receiver components fill the leading arguments, caller arguments follow, and no
        // instance receiver is passed.
        return invokeMethod(arrayOf(*boundReceiverComponents, *args), null)
    }
}
