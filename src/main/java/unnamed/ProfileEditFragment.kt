/*
 * Hosts a profile edit screen whose view state lives in a NicknamePresenter built by the injected
 * factory. Once the view exists, onViewCreated collects each of the presenter's flows for the
 * lifetime of the view, then forwards widget events to the presenter as command objects through
 * sendCommand. The view never calls the presenter's logic directly; every event path goes through
 * sendCommand. onStop hands the presenter's stop hook to launchInScope.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class ProfileEditFragment(
    val viewModelFactory: ViewModelFactory,
    val clipboardService: ClipboardService
) : ViewModelFragment<NicknamePresenter, ProfileEditBinding>() {

    /**
     * Starts true, and requestRefresh sets it back to true.
     */
    var shouldRefresh: Boolean = true
    override val toolbarMode = ToolbarMode.instance
    override val toolbarBackground: Int? = Colors.toolbarBackground

    // Scoped to this fragment and built through the injected factory
    override fun provideViewModel(): Lazy<NicknamePresenter> = viewModels { viewModelFactory }

    override fun requestRefresh() {
        shouldRefresh = true
    }

    override fun onStop() {
        super.onStop()
        // Copied to a local so that the launched block uses the presenter seen at stop time.
        val presenter = viewModel
        launchInScope(presenter) { presenter.onStopped() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flow is read once here and tied to viewLifecycleOwner rather than the fragment, so
        // its collector is cancelled when the view is destroyed, even while the fragment stays
        // alive.
        val commands = viewModel.commands
        val commandsOwner = viewLifecycleOwner
        commandsOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collector whenever the view drops below STARTED and
            // starts a fresh collection each time it returns to STARTED, so nothing is collected
            // while the screen is stopped.
            commandsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commands.collect { }
            }
        }
        val results = viewModel.results
        val resultsOwner = viewLifecycleOwner
        resultsOwner.lifecycleScope.launch {
            resultsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                results.collect { }
            }
        }
        val createdResults = viewModel.createdResults
        val createdResultsOwner = viewLifecycleOwner
        createdResultsOwner.lifecycleScope.launch {
            // Unlike the other flows, this one is bound to CREATED, so it keeps being collected
            // after onStop until the view is destroyed.
            createdResultsOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                createdResults.collect { }
            }
        }
        val mergedResults = viewModel.mergedResults
        val mergedResultsOwner = viewLifecycleOwner
        mergedResultsOwner.lifecycleScope.launch {
            mergedResultsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mergedResults.collect { }
            }
        }
        val unmergedResults = viewModel.unmergedResults
        val unmergedResultsOwner = viewLifecycleOwner
        unmergedResultsOwner.lifecycleScope.launch {
            unmergedResultsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                unmergedResults.collect { }
            }
        }
        val nicknameLength = viewModel.nicknameLength
        val nicknameLengthOwner = viewLifecycleOwner
        nicknameLengthOwner.lifecycleScope.launch {
            nicknameLengthOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                nicknameLength.collect { }
            }
        }
        val validationErrors = viewModel.validationErrors
        val validationErrorsOwner = viewLifecycleOwner
        validationErrorsOwner.lifecycleScope.launch {
            validationErrorsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                validationErrors.collect { }
            }
        }
        val lengthCounts = viewModel.lengthCounts
        val lengthCountsOwner = viewLifecycleOwner
        lengthCountsOwner.lifecycleScope.launch {
            lengthCountsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                lengthCounts.collect { }
            }
        }
        val savedNicknames = viewModel.savedNicknames
        val savedNicknamesOwner = viewLifecycleOwner
        savedNicknamesOwner.lifecycleScope.launch {
            savedNicknamesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                savedNicknames.collect { }
            }
        }
        val emptyStates = viewModel.emptyStates
        val emptyStatesOwner = viewLifecycleOwner
        emptyStatesOwner.lifecycleScope.launch {
            emptyStatesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                emptyStates.collect { }
            }
        }
        val activations = viewModel.activations
        val activationsOwner = viewLifecycleOwner
        activationsOwner.lifecycleScope.launch {
            activationsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activations.collect { }
            }
        }
        // The binding is read once into a local that every listener and title setup below shares.
        val lBinding: ProfileEditBinding = binding
        lBinding.nicknameItem.profileNicknameInputEditText.let {
            // Fires on every edit and sends the whole current text, not the changed range, so the
            // presenter always gets the full nickname.
            it.doOnTextChanged { text, start, before, count ->
                viewModel.sendCommand(NicknameChangedAction(text.toString()))
            }
            // The lambda's value, the result of sendCommand, is what the listener reports back as
            // whether the editor action was handled.
            it.setOnEditorActionListener { v, actionId, event -> viewModel.sendCommand(ControllerAction()) }
        }
        lBinding.accountItem.actionView.setOnClickListener {
            viewModel.sendCommand(HideModalAction())
        }
        lBinding.actionButton.setOnClickListener {
            viewModel.sendCommand(ToggleLayoutModeAction())
        }
        // This is the same field that has the text listener, so a tap sends RequestSearchAction
        // separately from the NicknameChangedAction sent by typing.
        lBinding.nicknameItem.profileNicknameInputEditText.setOnClickListener {
            viewModel.sendCommand(RequestSearchAction())
        }
        // The item titles come from string resources, so they follow the current locale.
        lBinding.accountItem.titleView.setText(getText(StringResources.account_id))
        lBinding.emailItem.titleView.setText(getText(StringResources.email_text))
        lBinding.countryItem.titleView.setText(getText(StringResources.country_text))
        // requireActivity throws if the fragment is not attached, which cannot happen here because
        // the view has just been created.
        lBinding.profileToolbar.centerToolbarIfNeeded(requireActivity())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
