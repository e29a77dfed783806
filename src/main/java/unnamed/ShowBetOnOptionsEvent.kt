/*
 * An event holding an email, an active-button callback and a no-op passive callback; equals,
 * hashCode and toString cover all three properties.
 */
package unnamed

class ShowBetOnOptionsEvent(
    val email: String,
    val activeBtnCallback: () -> Unit,
) : Event() {

    /**
     * Always this empty lambda, since no constructor parameter sets it.
     */
    val passiveBtnCallback: () -> Unit = {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowBetOnOptionsEvent) return false

        if (email != other.email) return false
        if (activeBtnCallback != other.activeBtnCallback) return false
        if (passiveBtnCallback != other.passiveBtnCallback) return false

        return true
    }

    /**
     * Mixes the same three fields equals compares, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + activeBtnCallback.hashCode()
        result = 31 * result + passiveBtnCallback.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowBetOnOptionsAppEvent(email=$email," +
                " activeBtnCallback=$activeBtnCallback," +
                " passiveBtnCallback=$passiveBtnCallback)"
    }
}
