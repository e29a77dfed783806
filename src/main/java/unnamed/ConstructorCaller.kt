package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ConstructorCaller(
    constructor: Constructor<*>,
    private val boundReceiver: Any?,
    private val caseNumber: Int,
) : CallerImpl<Constructor<*>>(
    member = constructor,
    returnType = constructor.declaringClass,
    instanceClass = null,
    valueParameters = when (caseNumber) {
        /**
         * Case 1 exposes every constructor parameter after the leading receiver as a value parameter.
         */
        1 -> constructor.genericParameterTypes.drop(1).toTypedArray()
        else ->
            // Drops the leading receiver and the trailing extra parameter
            constructor.genericParameterTypes
                .let {
                    // With two or fewer parameters nothing is left once the receiver and the
                    // trailing slot are dropped.
                    if (it.size <= 2) emptyArray<Type>()
                    else {
                        it.copyOfRange(1, it.size - 1)
                    }
                }
    }
),
    Caller<Constructor<*>> {

    // The argument count is checked before building the expanded array, so a length mismatch fails
    // before newInstance is called.
    override fun call(args: Array<out Any?>): Any? {
        checkArguments(args)

        return when (caseNumber) {
            0 -> {
                // Bound receiver first, then the arguments, then a trailing null
                val expandedArgs = arrayOfNulls<Any?>(args.size + 2)
                expandedArgs[0] = boundReceiver
                System.arraycopy(args, 0, expandedArgs, 1, args.size)
                member.newInstance(*expandedArgs)
            }
            else -> {
                // Only the receiver is prepended here, with no trailing slot.
                val expandedArgs = arrayOfNulls<Any?>(args.size + 1)
                expandedArgs[0] = boundReceiver
                System.arraycopy(args, 0, expandedArgs, 1, args.size)
                member.newInstance(*expandedArgs)
            }
        }
    }
}
