/*
 * Pairs a nullable user ID with a nullable device ID, compared by value.
 */
package unnamed

data class Identity(
    val userId: String?,
    val deviceId: String?,
)
