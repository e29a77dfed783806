/*
 * Dialog event that carries a passive-button callback, defaulting to a no-op, with equality and
 * hashing based only on that callback.
 */
package unnamed

class ClearAction(
    val passiveBtnCallback: () -> Unit = { },
) : RobotDialogEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClearAction) return false

        // Callback equality uses the function object's own equals, so two events whose callbacks
        // behave alike can still be unequal.
        if (passiveBtnCallback != other.passiveBtnCallback) return false

        return true
    }

    override fun hashCode(): Int {
        return passiveBtnCallback.hashCode()
    }

    override fun toString(): String {
        return "ShowLimitOpenTradesEvent(passiveBtnCallback=$passiveBtnCallback)"
    }

}
