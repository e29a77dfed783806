/*
 * Holds a single nickname string as a JsonValue.
 */
package unnamed

class Nickname(
    val nickname: String
) : JsonValue()
