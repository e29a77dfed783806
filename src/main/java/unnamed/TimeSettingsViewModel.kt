package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.google.android.material.radiobutton.MaterialRadioButton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The robot's trading-time sheet's view model (TimeSettingsFragment): [settings] the bet times the
 * time selections give (the stored one selected, the locked ones for the account mode, the traded
 * asset's payout), listed again whenever the stored time changes; a row tapped is stored as the
 * robot's bet time (BetDurationUseCase, which the robot's next bet reads through the selections).
 */
class TimeSettingsViewModel(
    callbacks: DismissListener,
    private val timeSelections: TimeSelectionsProvider,
    private val betDuration: BetDurationUseCase,
) : CallbackDelegatingBase(callbacks) {

    val settings: Flow<List<TimeSelection>?> = betDuration.state.map { timeSelections.fetchItems() }

    fun setTime(selection: TimeSelection) {
        viewModelScope.launch { betDuration.save(selection.duration.inWholeSeconds.toInt()) }
    }
}

/** The sheet's rows: the times [settings][TimeSettingsViewModel.settings] gives. */
fun TimeSettingsFragment.setCurrentTime(times: List<TimeSelection>) = requireAdapter().submitList(times)

/** The time row's views (TimeSelectViewDelegate binds item_time_select into the shared binding). */
val MultiLayoutBinding.fragmentTimeSelectIcon: ImageView get() = iconView as ImageView
val MultiLayoutBinding.fragmentTimeSelectRadioButton: MaterialRadioButton get() = contentView as MaterialRadioButton
val MultiLayoutBinding.fragmentTimeSelectTitle: TextView get() = titleView as TextView
val MultiLayoutBinding.percent: TextView? get() = detailView as TextView?
