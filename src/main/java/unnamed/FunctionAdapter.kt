/*
 * Adapts a session into a two-argument callback that forwards each string and argument to
 * Session.deliver with the flag true. Equality compares only the stored receivers. The hash starts
 * from the receiver's hash and mixes in the Session class and fixed constants, so equal adapters
 * hash alike.
 */
package unnamed

import java.io.Serializable

class FunctionAdapter(
    receiver: SessionBase,
) : ((String, CallbackArg) -> Unit), ArityFunction, Serializable {
    @JvmField
    val receiver: Any = receiver

    /**
     * The receiver is stored as Any and cast here, so a SessionBase that is not a Session throws
     * ClassCastException on invoke.
     */
    override operator fun invoke(p1: String, p2: CallbackArg) {
        (receiver as Session).deliver(p1, p2, true)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Any other callback type is unequal, even if it wraps the same session.
        if (other !is FunctionAdapter) return false

        return receiver == (other.receiver)
    }

    override fun hashCode(): Int {
        // Mixes in the owner class, the referenced function's name and signature hashes, flags and arity.
        var result = receiver.hashCode()
        result = result * 31 + Session::class.java.hashCode()
        result = result * 31 - 1889437424
        result = result * 31 + 326477477
        result = result * 31 + 1237
        result = result * 31 + 2
        result = result * 31 + 0
        return result
    }

    /**
     * Matches the two parameters taken by invoke.
     */
    override fun getArity(): Int = 2

    override fun toString(): String{
        return LambdaRenderer.render(this)
    }
}
