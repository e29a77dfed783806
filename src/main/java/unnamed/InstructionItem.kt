/*
 * Immutable value holding an instruction's title, description and optional extra Ints.
 */
package unnamed

data class InstructionItem(
    val title: Int,
    val description: Int,
    val descriptionResStrings: List<Int>?
)
