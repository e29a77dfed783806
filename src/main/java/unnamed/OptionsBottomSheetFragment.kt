/*
 * Shows a frameless bottom sheet filled from the view model's stopConfirmationParams flow, and
 * renders each non-null value only while the view is at least started. Rendering sets the texts
 * and image, seeds a switch from oneClickStopRobotUseCase, and wires buttons whose outcome depends
 * on experimentEnabled. Confirm and cancel clicks close the sheet through finish, and switch
 * changes go through confirm.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.api.feature.analytics.reporters.ReporterApi
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class OptionsBottomSheetFragment(
    private val viewModelFactory: ViewModelFactory,
    private val reporter: ReporterApi
) : SimpleBindingBottomSheetDialogFragment<RobotStopConfirmation, OptionsBottomSheetBinding>() {

    override val bindingInflater = OptionsBottomSheetBindingInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel!!
            .stopConfirmationParams
            .let { params ->
                val lifecycleOwner = viewLifecycleOwner
                lifecycleOwner.lifecycleScope
                    .launch {
                        // repeatOnLifecycle cancels the collection when the view drops below
                        // STARTED and starts it again on return, so renderState can run many
                        // times; listeners are therefore reassigned, not added.
                        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            launch {
                                params
                                    .collect { params ->
                                        params?.let { renderState(it) }
                                    }
                            }
                        }
                    }
            }

        binding.titleImage.drawable.let {
            if (it is Animatable) {
                it.start()
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun provideViewModel(): Lazy<RobotStopConfirmation> = viewModels { viewModelFactory }

    private suspend fun renderState(dialogData: StopRobotDialogData) {
        // The binding is read once so the same views are updated after suspending
        val binding = binding
        binding.titleImage.loadImage(dialogData.ic_information)
        binding.titleText.setText(dialogData.tittle)
        binding.warningItem.titleView.setText(dialogData.buttonTittle)
        (binding.warningItem.cardView as TextView).setText(dialogData.description)
        // Tapping the whole row flips the switch, which then fires the checked-change listener
        // attached below.
        binding.warningItem.root.setOnClickListener {
            val switchView = binding.warningItem.switchView as MaterialSwitch
            switchView.isChecked = !switchView.isChecked
        }

        val switchView = binding.warningItem.switchView as MaterialSwitch
        // The listener is cleared before seeding so that setting isChecked from the stored value
        // does not call confirm; it is attached again right after.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = viewModel!!.oneClickStopRobotUseCase.get() == true
        // confirm gets true only when the switch is checked and the experiment is on, otherwise
        // false.
        switchView.setOnCheckedChangeListener { _, checked ->
            confirm(
                checked
                        && viewModel!!.experimentEnabled
            )
        }

        binding.confirmButton.setOnClickListener {
            if (viewModel!!.experimentEnabled) {
                finish(Confirm())
            } else {
                confirm(
                    true
                )
            }
        }

        binding.cancelButton.setOnClickListener {
            finish(Cancel())
        }

        // Without the experiment the hint is set but stays hidden; with it, the hint shows only
        // when the first profitLimit value is true, so null or false hides it.
        if (!viewModel!!.experimentEnabled) {
            binding.subTitleText.visibility = View.GONE
            binding.subTitleText.setText(dialogData.titleHint)
        } else {
            val profitLimit = viewModel!!.profitLimit.first()
            binding.subTitleText.visibility = if (profitLimit != true) View.GONE else View.VISIBLE
            binding.subTitleText.setText(dialogData.titleHint)
        }
    }
}
