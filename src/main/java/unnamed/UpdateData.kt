/*
 * Drives a registration screen as an abstract fragment built on BaseRegistrationFragment, wiring
 * view callbacks to the view model and presenter and reflecting its state in the layout.
 * onViewCreated fills the hint and agreement text, attaches listeners, starts observers and then
 * sets up the toolbar. Each observer collects a view-model flow only while the view lifecycle is
 * at least STARTED, updating checkboxes, the registration button, navigation and whether the
 * currency picker or the email field is shown. setLoading locks and unlocks the screen, and the
 * activity back-press state follows it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

abstract class UpdateData(
    private val binding: RegistrationScreenBinding,
    private val resourceProvider: PlatformResourceProvider,
    private val activityOnBackPressedProvider: ActivityOnBackPressedProvider,
    private val initializeCurrenciesGroupViewUseCase: InitializeCurrenciesGroupViewUseCase,
    private val highlightedResourcesProvider: HighlightedResourcesProvider,
    private val postOnboardingLocalExperiment: PostOnboardingLocalExperiment,
    private val isShowUseCase: IsShowUseCase
) : BaseRegistrationFragment(binding, resourceProvider){

    override val toolbarBackground: Int? = ColorResources.toolbarBackground

    override fun getBinding(): ScreenBinding = binding

    override fun onLoading() {
        setLoading(true)
    }

    override fun offLoading() {
        setLoading(false)
    }

    override fun showMinLengthHint() {
        super.showMinLengthHint()
        with(binding) {
            licenceCheckBox.buttonTintList = null
            // Both this title and the agreement text are built by highlightedResourcesProvider;
            // each highlighted span in the agreement calls one of five view-model screen openers.
            binding!!.reRegistrationTitle.text = highlightedResourcesProvider.highlightText(
                getString(StringResources.create_new_account_platform_tittle)
            )
            binding!!.registrationAgreementText.applyClickableSpans(
                highlightedResourcesProvider.createHighlight(
                    viewModel!!::openUserAgreementScreen,
                    viewModel!!::openWithdrawalWebScreen,
                    viewModel!!::openConfidentialScreen,
                    viewModel!!::openCurrencyInfoScreen,
                    viewModel!!::openPaymentRegulationsScreen
                )
            )
        }

    }

    /**
     * A single switch for the busy state: true shows the blocking view and spinner, disables the
     * button, blanks its label and removes the back icon; false reverses each step.
     */
    fun setLoading(loading: Boolean) {
        with(binding) {
            reRegistrationBlockingView.isVisible = loading
            binding!!.reRegistrationLoadingSpinKitView.isVisible = loading
            registrationButton.isEnabled = !loading
            // The label is emptied while loading so the spinner is not drawn over text, and
            // restored from resources afterwards.
            registrationButton.text = if (loading) {
                ""
            } else {
                getString(StringResources.create_new_account_button)
            }
            binding!!.reRegistrationToolbar.navigationIcon = if (!loading) {
                DrawableUtils.getDrawable(binding!!.reRegistrationToolbar.context, DrawableResources.ic_previous)
            } else {
                null
            }
            // While loading, back presses are marked LOADING; clearing to null on false matches
            // what clearBackPressedCallback does.
            activityOnBackPressedProvider.onBackPressed = if (loading) NavigationIconState.LOADING else null
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        with(binding) {
            // Checkbox changes go to the view model, while button and background taps go to the
            // presenter.
            licenceCheckBox.setOnCheckedChangeListener { _, isChecked -> viewModel!!.onLicenceCheckedChanged(isChecked) }
            registrationButton.setOnClickListener { loginPresenter.onRegistrationButtonClicked() }
            contentRoot.setOnClickListener { loginPresenter.onFragmentClicked() }
        }
    }

    override fun onAction(fieldError: RegistrationFieldError) {
        when (fieldError) {
            // Both email errors show the message that names the platform; every other field error
            // falls back to the generic email hint.
            RegistrationFieldError.CURRENT_EMAIL, RegistrationFieldError.EMAIL_ALREADY_REGISTERED ->
                with(binding.binding!!) {
                    hintBinding.hintText.text = getString(
                        StringResources.email_already_registered_text_with_platform_name,
                        resourceProvider.getPlatformName()
                    )
                }
            else ->
                with(binding.binding!!) {
                    hintBinding.hintText.text = getString(StringResources.email_error_hint_text)
                }
        }
        // Runs for every error kind, so the hint is always anchored to the email card and input
        // layout.
        showErrorHint(binding.emailCardView, binding.binding!!.emailTextInputLayout)
    }

    /**
     * Listeners and observers are attached only after super, when the view binding and
     * viewLifecycleOwner exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMinLengthHint()
        setupListeners()
        observeState()
        setupToolbar(binding.binding!!.reRegistrationToolbar, requireActivity())
    }

    override fun observeState() {
        with(viewModel!! as RegisterViewModel) {
            super.observeState()
            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    // repeatOnLifecycle cancels collection when the view drops below STARTED and
                    // restarts it on return, so each flow is collected again after the screen
                    // comes back.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        checkboxValidState.collect {
                            binding.privacyPolicyAcceptanceCheckBox.isChecked = it.checked
                            // Both this flow and checkboxCheckedState below write
                            // registrationButton.isEnabled, as does setLoading; whichever writes
                            // last sets the final state.
                            binding.registrationButton.isEnabled = it.buttonEnabled
                        }
                    }
                }
            }
            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        checkboxCheckedState.collect { enabled ->
                            binding.registrationButton.isEnabled = enabled
                        }
                    }
                }
            }
            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        navigationEvents.collect {
                            it.applyNavigationEvent(AuthNavigationSource.REGISTRATION, findNavController())
                        }
                    }
                }
            }
            // combine emits only after both flows have emitted once; a checked box forces Games,
            // for example form.accountMode of another mode plus checkboxChecked true yields Games.
            val accountModeFlow = combine(formScope, checkboxCheckedState) { form, checkboxChecked ->
                if (checkboxChecked) AccountMode.Games else form.accountMode
            }
            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        accountModeFlow.collect {
                            // Games shows the currency group and hides the email field, and every
                            // other mode does the reverse, so exactly one of the two is visible.
                            if (AccountMode.Games == it) {
                                with(binding.binding!!) {
                                    headerText.text = getString(StringResources.select_currency_title)
                                    registrationCurrenciesGroupView.isVisible = true
                                    emailTextInputLayout.isVisible = false
                                }
                            } else {
                                with(binding.binding!!) {
                                    headerText.text = getString(StringResources.email_header_text)
                                    registrationCurrenciesGroupView.isVisible = false
                                    emailTextInputLayout.isVisible = true
                                }
                            }
                        }
                    }
                }
            }
        }
        // Collected with the same lifecycle pattern, and each emitted error is passed to
        // handleResponse.
        val errorFlow = (viewModel!! as RegisterViewModel).errorFlow
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    errorFlow.collect {
                        handleResponse(it)
                    }
                }
            }
        }
    }

    /**
     * Drops any LOADING marker set by setLoading so the activity's back press no longer sees it.
     */
    override fun clearBackPressedCallback() {
        activityOnBackPressedProvider.onBackPressed = null
    }

}
