/*
 * An alert event whose equals, hashCode and toString all rest on its one field, an empty callback;
 * two events are equal only when their classes match and their callbacks compare equal.
 */
package unnamed

class ShowErrorConnectingToThePlatformAlertEvent : RobotDialogEvent() {

    val activeBtnCallback: () -> Unit = {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes, not using is, keeps subclass instances from equaling this type.
        if (other == null || this::class != other::class) return false

        other as ShowErrorConnectingToThePlatformAlertEvent

        if (activeBtnCallback != other.activeBtnCallback) return false

        return true
    }

    override fun hashCode(): Int = activeBtnCallback.hashCode()
    override fun toString(): String = "ShowErrorConnectingToThePlatformAlertEvent(activeBtnCallback=$activeBtnCallback)"
}
