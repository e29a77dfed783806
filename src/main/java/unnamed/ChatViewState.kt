/*
 * Immutable chat screen state; buttons default to empty, and Java gets overloaded constructors.
 */
package unnamed

data class ChatViewState @JvmOverloads constructor(
    val messages: List<Any>,
    val buttons: List<Any> = emptyList()
)
