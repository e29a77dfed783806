/*
 * Collects flow values and writes them into the owner's views. The index given at construction
 * decides what type of value this collector expects and which views it fills.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class IconTextBinder(
    scope: CoroutineScope,
    private val owner: PageKeyHolder,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each cast below throws ClassCastException if the flow emits a value of a different type
        // than the index expects.
        when (index) {
            0 -> {
                val asset = value as TradingAsset
                val icon = owner.assetIcon
                val imageHelper = ImageHelper
                imageHelper.load(icon, asset.imageUrl)
                val binding = owner.binding
                val assetIcon = binding.assetIcon
                imageHelper.load(assetIcon, asset.imageUrl)
                val s = asset.platformAsset.name
                binding.assetLabel.setText(s)
            }
            1 -> {
                val text = value as String
                owner.titleView.setText(text)
                owner.binding.assetLabel.setText(text)
            }
            else -> {
                // Any Number is accepted and truncated toward zero, so 3.7 becomes 3.
                val count = (value as Number).toInt()
                owner.countView.setText(count)
            }
        }
    }
}
