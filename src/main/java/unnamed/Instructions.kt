/*
 * Pairs a string-resource title with an ordered, mutable list of instruction items.
 */
package unnamed

import androidx.annotation.StringRes

data class Instructions(
    @StringRes val titleRes: Int,
    val instructions: ArrayList<InstructionItem>
)
