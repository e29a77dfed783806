package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The manual configuration sheet's views (layout indicator_manual_config_bottom_sheet_fragment,
 * made by BottomSheetBindingInflater in its order): the close icon, the title, the reset and save
 * buttons, the list of the indicator's blocks.
 */
class IndicatorManualConfigBottomSheetFragmentBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val bottomSheetWithRecyclerCloseIcon: ImageView,
    @JvmField val bottomSheetWithRecyclerTitle: TextView,
    @JvmField val indicatorManualConfigResetBtn: MaterialButton,
    @JvmField val indicatorManualConfigSaveButton: MaterialButton,
    @JvmField val indicatorsManualConfigRecycler: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * The manual indicator configuration sheet (the fragment the shared state binder's kind 4 fills;
 * no first-commit file holds it): its title names the indicator, its list the blocks of fields
 * (IndicatorManualConfigAdapter) of the configuration its view model IndicatorManualConfigViewModel holds. A typed
 * value goes to the model raw, a step (plus, minus) as a value; leaving a field checks it again
 * within its range. Save stores the parameters and closes the sheet, reset removes the stored ones.
 */
internal class IndicatorManualConfigFragment(
    private val viewModelFactory: ViewModelFactory,
) : SimpleBindingBottomSheetDialogFragment<IndicatorManualConfigViewModel, IndicatorManualConfigBottomSheetFragmentBinding>() {

    override val bindingInflater: BindingInflater = BottomSheetBindingInflater

    override fun provideResult(): Lazy<IndicatorManualConfigViewModel> = viewModels<IndicatorManualConfigViewModel> { viewModelFactory }

    private val model: IndicatorManualConfigViewModel get() = viewModel!!

    /** A field's value now (the value a step starts from). */
    private fun current(id: IndicatorFieldId): Double? =
        model.fieldsStateFlow.value?.paramsWithConstraints?.flatMap { it.fields }?.firstOrNull { it.id == id }?.current?.toDouble()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomSheetWithRecyclerCloseIcon.setOnClickListener { dismiss() }
        binding.indicatorsManualConfigRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.indicatorsManualConfigRecycler.adapter = IndicatorManualConfigAdapter(
            onEdit = { id, text -> model.setFieldValue(text, id, isRaw = true) },
            onPlus = { id -> current(id)?.let { model.setFieldValue((it + 1).toString(), id, isRaw = false) } },
            onMinus = { id -> current(id)?.let { model.setFieldValue((it - 1).toString(), id, isRaw = false) } },
            onFocusExit = { id -> model.recalculateField(id) },
            onClearFocus = { view.findFocus()?.clearFocus() },
        )
        binding.indicatorManualConfigSaveButton.setOnClickListener {
            view.findFocus()?.clearFocus()
            viewLifecycleOwner.lifecycleScope.launch {
                model.save()
                dismiss()
            }
        }
        binding.indicatorManualConfigResetBtn.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { model.reset() }
        }
        // Kind 4 of the shared state binder: the title names the indicator, the list shows its blocks.
        model.fieldsStateFlow.filterNotNull().collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { data ->
            binding.bottomSheetWithRecyclerTitle.text = getString(Strings.indicator_settings_title, data.indicatorName)
            (binding.indicatorsManualConfigRecycler.adapter as IndicatorManualConfigAdapter).submitList(data.params)
        }
    }
}
