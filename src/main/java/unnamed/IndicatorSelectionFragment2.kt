/*
 * Shows a bottom sheet of indicator tabs, one per IndicatorTag.tags entry, each titled from a
 * string resource. Its DialogController comes from the activity scope. Its state is collected into
 * the tabs while the view is at least STARTED. Dismissing the sheet clears the active flag.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class IndicatorSelectionFragment2 constructor(
  private val viewModelFactory: ViewModelFactory,
  private val bindingFactory: BindingFactory
) : BottomSheetTabsFragment() {

  override fun provideViewModel(): Lazy<DialogController> {
    // Using the activity scope means this fragment shares one controller with the host activity
    // and with anything else that requests it there.
    return activityViewModels { viewModelFactory }
  }

  override fun createAdapter(): TabFragmentStateAdapter {
    return TabFragmentStateAdapter(this, viewModelFactory, bindingFactory)
  }

  override fun getSubtitle(): String {
    return getString(StringResources.indicator_selection_text)
  }

  override fun getTabs(): List<TabItem> {
    // Tab positions follow the order of IndicatorTag.tags, so reordering tags changes which position each
    // title gets.
    return IndicatorTag.tags
      .mapIndexed { position, tag ->
        val title = getString(tag.tagTitleRes())
        // Three tags, for example, give TabItems at positions 0, 1 and 2.
        return@mapIndexed TabItem(title, position)
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val tabSelectionListener = TabSelectionListener(this)
    val selectedListeners = binding.tabLayout.selectedListeners
    if (!selectedListeners.contains(tabSelectionListener)) {
      selectedListeners.add(tabSelectionListener)
    }

    binding.closeButton
      .setOnClickListener { closeThis() }

    val state = (viewModel!! as DialogController).state
    val lifecycleOwner = getViewLifecycleOwner()
    lifecycleOwner.lifecycleScope.launch {
      // Collection is cancelled when the view drops below STARTED and restarts when it returns,
      // and it ends for good when the view lifecycle is destroyed.
      lifecycleOwner.repeatOnLifecycle(STARTED) {
        state.collectTabState(this@IndicatorSelectionFragment2)
      }
    }
  }

  override fun onDismissed() {
    active = false
  }

  private var active = true

  companion object {

    @JvmField
    val DEFAULT_INDEX = 0

  }

}
