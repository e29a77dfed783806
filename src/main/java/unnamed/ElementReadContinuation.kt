/*
 * Reads one JSON element by peeking at the lexer's next token kind and dispatching on it; any
 * unlisted kind fails.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

internal suspend fun ElementReader.readElement(
    mutable: ElementState,
): JsonElement {

    return when (lexer.peekKind().toInt()) {
        1 -> readBoolean(isLenient = true)
        0 -> readBoolean(isLenient = false)
        6 -> readObject(mutable)
        8 -> readArray()
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }
}
