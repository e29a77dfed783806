/*
 * Immutable chat flags for visibility, blacklist and sanction, all false by default.
 */
package unnamed

data class ChatState(val visible: Boolean = false, val blacklisted: Boolean = false, val sanctioned: Boolean = false)
