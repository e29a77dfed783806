/*
 * Sets up a language-selection screen once its view exists. It collects the view model's distinct
 * UI events back into this fragment and wires the save button. It feeds the language list into a
 * recycler adapter and attaches the toolbar to the host activity. Both collections run in the view
 * lifecycle's scope.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.launch
import unnamed.R.color as ThemeColors

abstract class LanguageFragment(
    override val binding: ChangeLanguageViewCreator,
    private val languageFactory: BindingFactory,
    private val resourcesProvider: ResourcesProvider,
    private val callback: LanguageCallback,
    private val eventsFlowsProvider: EventsFlowsProvider,
    private val reporter: ReporterApi
) : BackStackEntry(binding) {

  override val toolbarBackground: Int? = ThemeColors.toolbarBackground

  final override fun onViewCreated(
      view: View,
      bundle: Bundle?,
      ) {
    // Runs before the !! dereferences of viewModel and binding.binding below, which throw if
    // either is still null.
    super.onViewCreated(view, bundle)

    // View model events are collected while the view is at least started.
    val events = FlowOperators.distinct((viewModel!! as LanguageSyncViewModel).uiEvents)
    // The view lifecycle scope is cancelled when the view is destroyed, so collection does not
    // outlive the view.
    val eventsOwner = viewLifecycleOwner
    eventsOwner.lifecycleScope.launch(
        block = FragmentEventsCollector(eventsOwner, Lifecycle.State.STARTED, events, null, this)
    )

    binding.binding!!.fragmentChangeSaveBtn.setOnClickListener(FragmentClickListener(this, 7))

    val languageListAdapter = LanguageListAdapter(
        languageFactory, resourcesProvider, callback, MultiTypeDiffCallback(1),
        ViewModelAction(viewModel!!, 11))

    binding.binding!!.fragmentChangeLanguageRecycler.apply {
      adapter = languageListAdapter
      // Tells the RecyclerView its size does not depend on adapter contents, so item changes skip
      // a full re-layout.
      setHasFixedSize(true)
    }

    // Languages are pushed into the adapter while the view is at least created.
    val languages = (viewModel!! as LanguageSyncViewModel).languageFlow
    val languagesOwner = viewLifecycleOwner
    languagesOwner.lifecycleScope.launch(
        block = AdapterItemsCollector(languagesOwner, Lifecycle.State.CREATED, languages, null, languageListAdapter)
    )

    // requireActivity throws if the fragment is detached, and the cast fails unless the host is an
    // AppCompatActivity.
    setupToolbar(binding.binding!!.fragmentChangeLanguageToolbar, requireActivity() as AppCompatActivity)
  }

  final override fun toolbarBackgroundRes(): Int? = toolbarBackground

  final override fun viewCreator(): ViewCreator = binding
}
