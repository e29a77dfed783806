package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * Limits typed text to a whole number no greater than max. filter drops the inserted text from its
 * first '.' on, splices what is left into the current text, and refuses the edit by returning an
 * empty string.
 */
class DecimalInputFilter(max: Long, defaultsMask: Int) : InputFilter {

    // Bit 2 of defaultsMask selects the default maximum
    @JvmField
    val max: Long = if ((defaultsMask and 2) != 0) 999999999L else max

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {

        val input = source.subSequence(start, end).toString()
        var inputT = input
        for (i in input.indices) {
            if (input[i] == '.') {
                inputT = input.substring(0, i)
                break
            }
        }

        if (source.isNotEmpty() || dest.isNotEmpty()) {
            val destText = dest.toString()
            val result = destText.substring(0, dstart) + inputT + destText.substring(dend)
            // Text that isn't a number, or overflows Long, becomes Long.MAX_VALUE, which exceeds
            // any max. Example: with max 100 and dest "99", typing "5" gives 995 and is refused.
            val rest = result.toLongOrNull() ?: Long.MAX_VALUE
            // Once the current text starts with '0', every insertion is refused. Deletions still
            // go through, since their replacement is already empty.
            if (dest.toString().startsWith("0")) return ""
            // The value after insertion is compared to max.
            if (rest > max && source.isNotEmpty())
                return ""
            if (inputT.isAllZeros() && dest.isAllZeros()) return ""
        }

        return inputT
    }

    companion object {
        @JvmStatic
        fun CharSequence.isAllZeros(): Boolean {
            if (this.isEmpty()) return false
            return (0..this.length - 1).all { this[it] == '0' }
        }
    }
}
