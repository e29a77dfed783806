package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import coil.load
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * An indicator's details as the details sheet shows them (the shared state binder's kind 8 reads
 * these members): its key, title, icon and picture, whether it is locked, its description.
 */
data class IndicatorInfo(
    val key: String,
    val titleRes: Int,
    val iconUrl: String,
    val illustrationUrl: String,
    val isLocked: Boolean,
    val descriptionRes: Int?,
)

/** The details sheet's views (layout indicator_details_fragment). */
class IndicatorDetailsBinding(
    @JvmField val rootView: View,
    @JvmField val indicatorDetailsTitle: TextView,
    @JvmField val indicatorDetailsIcon: ImageView,
    @JvmField val indicatorDetailsLockIcon: ImageView,
    @JvmField val indicatorDetailsPageIllustration: ImageView,
    @JvmField val indicatorDetailsDescription: TextView,
    @JvmField val indicatorDetailsSelectionButton: MaterialButton,
    @JvmField val indicatorDetailsActivationButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** The details sheet's inflater (a sheet's bindingInflater). */
        @JvmField
        val inflater: BindingInflater = { layoutInflater: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
            val view = layoutInflater.inflate(R.layout.indicator_details_fragment, parent, attach)
            IndicatorDetailsBinding(
                view,
                view.findViewById(R.id.indicator_details_title)!!,
                view.findViewById(R.id.indicator_details_icon)!!,
                view.findViewById(R.id.indicator_details_lock_icon)!!,
                view.findViewById(R.id.indicator_details_page_illustration)!!,
                view.findViewById(R.id.indicator_details_page_description)!!,
                view.findViewById(R.id.indicator_details_selection_button)!!,
                view.findViewById(R.id.indicator_details_activation_button)!!,
            )
        }
    }
}

/**
 * The details sheet's view model: the catalogue entry whose details RobotIndicatorController
 * shows (its position, set by a row's details button, in the catalogue's state), locked when it is
 * a PRO indicator and PRO indicators may not be used (as the selection refuses it); the select
 * button picks it as a row's tap does.
 */
internal class IndicatorDetailsViewModel(
    callbacks: IndicatorCallbacks,
    controller: RobotIndicatorController,
    private val selection: IndicatorViewModel,
) : CallbackDelegatingBase(callbacks) {

    private val entry: Flow<Pair<ChartData, Boolean>> =
        combine(controller.indicatorFlow, controller.robotIndicatorProvider.indicatorState) { position, state ->
            state.indicators.getOrNull(position)?.let { it to (it.usageMode == UsageMode.PRO && !state.proMode) }
        }.filterNotNull()

    val info: Flow<IndicatorInfo> = entry.map { (indicator, locked) ->
        IndicatorInfo(
            key = indicator.imageUrl,
            titleRes = indicator.title,
            iconUrl = indicator.chartImageUrl,
            illustrationUrl = indicator.descriptionImageUrl,
            isLocked = locked,
            descriptionRes = indicator.descriptionText,
        )
    }

    /** The select button: the shown indicator is picked, then the sheet closes. */
    fun onSelect(then: () -> Unit) {
        viewModelScope.launch {
            val (indicator, _) = entry.first()
            selection.processIndicatorState(indicator, false)
            then()
        }
    }
}

/**
 * The indicator details sheet (FragmentTag.INDICATOR_DETAILS; no first-commit file holds it): the
 * shown indicator's title, icon, picture and description (kind 8 of the shared state binder), the
 * lock mark and the activate button for a locked one, the select button for one that may be used.
 */
internal class IndicatorDetailsFragment(
    private val viewModelFactory: ViewModelFactory,
) : SimpleBindingBottomSheetDialogFragment<IndicatorDetailsViewModel, IndicatorDetailsBinding>() {

    override val bindingInflater: BindingInflater = IndicatorDetailsBinding.inflater

    override fun provideResult(): Lazy<IndicatorDetailsViewModel> = viewModels<IndicatorDetailsViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.indicatorDetailsSelectionButton.setOnClickListener { viewModel!!.onSelect { dismiss() } }
        viewModel!!.info.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { info ->
            binding.indicatorDetailsTitle.text = getString(info.titleRes)
            binding.indicatorDetailsIcon.load(info.iconUrl)
            binding.indicatorDetailsPageIllustration.load(info.illustrationUrl)
            binding.indicatorDetailsLockIcon.visibility = if (info.isLocked && info.key != "summary") View.VISIBLE else View.GONE
            info.descriptionRes?.let { binding.indicatorDetailsDescription.text = getString(it) }
            binding.indicatorDetailsSelectionButton.visibility = if (info.isLocked) View.INVISIBLE else View.VISIBLE
            binding.indicatorDetailsActivationButton.visibility = if (!info.isLocked) View.INVISIBLE else View.VISIBLE
        }
    }
}
