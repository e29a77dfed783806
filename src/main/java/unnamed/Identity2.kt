/*
 * Holds an optional user ID, device ID and user property map, and prints them under the name
 * Identity.
 */
package unnamed

data class Identity2(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any?> = mapOf()
) {
    override fun toString(): String =
        "Identity(userId=$userId, deviceId=$deviceId, userProperties=$userProperties)"
}
