package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * [InputFilter] для ограничения ввода в EditText.
 *
 * @property mode Режим фильтрации: 0 — цифры и не более одной точки, любое другое значение —
 * только цифры до первой точки.
 */
class ModeInputFilter(
    val mode: Int
) : InputFilter {

    /**
     * Returning null keeps the inserted text as typed, and returning "" drops the whole insertion.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        when (mode) {
            0 -> {
                // The whole inserted range is checked, so one bad character in a paste rejects all
                // of it.
                var pointSeen = false
                for (range in start until end) {
                    // Точка допустима, только если её ещё нет в тексте
                    val decimalOnlyOnce = source[range] == '.' && !dest.contains('.') && !pointSeen
                    if (source[range] == '.') pointSeen = true

                    if (!source[range].isDigit() && !decimalOnlyOnce) return ""
                }
                return null
            }
            else -> {
                // Keeps only the part before the first point and drops it too if that part has any
                // non-digit. For example, "12.5" gives "12" and "1a" gives "".
                source
                    .toString()
                    .substringBefore(".")
                    .let { decimals ->
                        return decimals.all { char ->
                            char.isDigit()
                        }.let { decimalsOnly ->
                            if (decimalsOnly) {
                                decimals
                            } else {
                                ""
                            }
                        }
                    }
            }
        }
    }
}
