/*
 * Holds one nickname string as a JsonValue subtype.
 */
package unnamed

internal class NicknameValue(
    val nickname: String,
) : JsonValue()
