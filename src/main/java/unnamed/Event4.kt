/*
 * Holds an event type with four optional maps of properties, user properties, groups and group
 * properties.
 */
package unnamed

data class Event4(
    val eventType: String,
    val eventProperties: Map<*, *>?,
    val userProperties: Map<*, *>?,
    val groups: Map<*, *>?,
    val groupProperties: Map<*, *>?
) {

    /**
     * The string starts with "Event(" rather than the class name, and any null map prints as null.
     */
    override fun toString(): String =
        "Event(eventType=" + eventType + ", eventProperties=" + eventProperties +
            ", userProperties=" + userProperties + ", groups=" + groups +
            ", groupProperties=" + groupProperties + ")"
}
