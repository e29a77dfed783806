/*
 * Wraps one Event in the EventBase hierarchy with a shortened toString.
 */
package unnamed

data class EventWrapper(
    val event: Event
) : EventBase() {

    override fun toString(): String = "Event(event=$event)"
}
