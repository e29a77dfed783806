/*
 * Flow collectors that write emitted values into a OneClickDealsFragment's views: two tick or
 * untick a switch row, the third shows a language's name and icon.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UiUpdateCollector(scope: CoroutineScope, private val viewHolder: OneClickDealsFragment) : FlowCollector<Boolean> {
    /**
     * The switch view must be a MaterialSwitch; the cast throws otherwise.
     */
    override suspend fun emit(value: Boolean) {
        (viewHolder.binding.toggleRow.switchView as MaterialSwitch).isChecked = value
    }
}

class UiUpdateCollector2(scope: CoroutineScope, private val viewHolder: OneClickDealsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        (viewHolder.binding.switchRow.switchView as MaterialSwitch).isChecked = value
    }
}

class UiUpdateCollector3(scope: CoroutineScope, private val viewHolder: OneClickDealsFragment) : FlowCollector<LanguageModel> {
    override suspend fun emit(value: LanguageModel) {
        viewHolder.binding.languageRow.languageTitle.setText(value.languageName)
        // ImageLoader places the model's integer resource into the row icon, cast to
        // AppCompatImageView.
        ImageLoader.load(
                (viewHolder.binding.languageRow.langIcon as AppCompatImageView),
                value.languageIntResource
        )
    }
}
