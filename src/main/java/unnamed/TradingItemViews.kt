/*
 * Wraps one of two binding types and gives row code the title, detail and icon views of whichever
 * layout was inflated, so both layouts are filled through the same three getters.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView

/** Accesses row widgets through the layout variant that is present. */
class TradingItemViews private constructor(private val binding: ViewBinding) {
    /**
     * The primary constructor is private, so the binding is always one of these two types and each
     * else branch stays unreachable.
     */
    constructor(binding: MultiLayoutBinding) : this(binding as ViewBinding)
    constructor(binding: RowBinding) : this(binding as ViewBinding)

    fun titleText(): TextView = when (binding) {
        is MultiLayoutBinding -> binding.settingsTitleText
        is RowBinding -> binding.settingsDescriptionText
        else -> error("Unexpected binding")
    }

    fun detailText(): TextView = when (binding) {
        is MultiLayoutBinding -> binding.settingsValueText
        is RowBinding -> binding.settingsHeaderText
        else -> error("Unexpected binding")
    }

    fun iconImage(): ImageView = when (binding) {
        is MultiLayoutBinding -> binding.settingsIcon
        is RowBinding -> binding.icSettingsItem
        else -> error("Unexpected binding")
    }
}
