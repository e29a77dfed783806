/*
 * Decides, each time the fragment's view is created and on later resumes, whether to start a
 * deposit flow or show a dialog that offers to open or download another app. onViewCreated sets
 * skipNextResumeCheck and starts checkAndShowSoother on the main thread. When launchDeposit
 * returns false, that method falls through to observeSootherState, which picks the open-app or the
 * download prompt from checkSoother. Every path casts viewModel to PlatformViewModel with !!, so
 * the view model must already be set.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AppStringRes
import unnamed.DrawableIds2 as PlatformIds1

abstract class PlatformWebFragment(
    platformCallbacks: ActivationFlowCoordinator,
    bindingProvider: PlatformWebViewFragmentView,
    resourceProvider: ResourceProvider,
    webViewCustomizer: WebViewCustomizer,
    customWebChromeClient: CustomWebChromeClient,
    webViewClient: PlatformWebViewClient,
    private val reporter: ReporterApi
) : BaseWebViewFragment(bindingProvider, webViewCustomizer, customWebChromeClient, webViewClient) {

    private val resourceProvider = resourceProvider

    /**
     * Set in onViewCreated and cleared by the next onResume, so the check already started from
     * onViewCreated is not launched a second time.
     */
    private var skipNextResumeCheck = false

    /**
     * The dialog's subtitle arguments are the platform name and the first value emitted by
     * emailUseCase.refresh(), so this suspends until that flow emits. The button action builds the
     * intent from getApplicationIntent.
     */
    private suspend fun showOpenAppPrompt() {
        (viewModel!! as PlatformViewModel).showAlertDialog(
            childFragmentManager,
            R.id.platform_fragment_root,
            PlatformIds1.ic_iq_option_app_logo,
            AppStringRes.download_platform_tittle,
            listOf(AppStringRes.platform_name),
            AppStringRes.platform_soother_sub_title,
            listOf(
                resourceProvider.context.getString(AppStringRes.platform_name),
                (viewModel!! as PlatformViewModel).emailUseCase.refresh().first()
            ),
            AppStringRes.platform_soother_button_title_open_app,
            { ((viewModel!! as PlatformViewModel).depositScreenStarter as BaseAppUseCase).soother.getApplicationIntent() }
        )
    }

    /**
     * Same dialog as showOpenAppPrompt, but with the update-available icon, the download button
     * title and getDownloadIntent as the action.
     */
    private suspend fun showDownloadPrompt() {
        (viewModel!! as PlatformViewModel).showAlertDialog(
            childFragmentManager,
            R.id.platform_fragment_root,
            PlatformIds1.ic_error_update_available,
            AppStringRes.download_platform_tittle,
            listOf(AppStringRes.platform_name),
            AppStringRes.platform_soother_sub_title,
            listOf(
                resourceProvider.context.getString(AppStringRes.platform_name),
                (viewModel!! as PlatformViewModel).emailUseCase.refresh().first()
            ),
            AppStringRes.platform_soother_button_title_download_app,
            { ((viewModel!! as PlatformViewModel).depositScreenStarter as BaseAppUseCase).soother.getDownloadIntent() }
        )
    }

    internal suspend fun observeSootherState() {
        // The web view is shown first. If launchDeposit returns true, the method returns here and
        // the web view stays visible.
        bindingProvider.platformWebView?.setVisibility(View.VISIBLE)
        if ((viewModel!! as PlatformViewModel).launchDeposit(requireContext())) return

        if (((viewModel!! as PlatformViewModel).depositScreenStarter as BaseAppUseCase).soother.checkSoother()) showOpenAppPrompt()
        else showDownloadPrompt()
        // Both views are hidden only after the prompt call has returned.
        bindingProvider.platformWebView?.setVisibility(View.GONE)
        bindingProvider.loadingView.setVisibility(View.GONE)
    }

    override fun onResume() {
        super.onResume()
        // Skipped on the first resume after onViewCreated, which already runs the check; on later
        // resumes the check, and possibly a prompt, repeats each time the fragment comes back to
        // the foreground.
        if (skipNextResumeCheck) {
            skipNextResumeCheck = false
            return
        }
        lifecycleScope.launch { observeSootherState() }
    }

    suspend fun checkAndShowSoother() {
        val shouldOpenApp = (viewModel!! as PlatformViewModel).launchDeposit(requireContext())
        // The launchDeposit result is reported under CounterKey.SHOW before branching. On the
        // false branch, observeSootherState calls launchDeposit a second time.
        reporter.report(CounterKey.SHOW,shouldOpenApp)
        if (shouldOpenApp) {
            // The view model is captured as it is now, not read again when the page finishes
            val currentViewModel = viewModel!! as PlatformViewModel
            webViewClient.onPageFinished = { currentViewModel.launchWebView() }
            // This cast throws ClassCastException unless the concrete subclass is a
            // PlatformHostFragment.
            val hostFragment = this as PlatformHostFragment
            hostFragment.logger.log { hostFragment.toString() }
            setupClickHandlers()
        } else {
            observeSootherState()
        }
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        // A fully transparent color, so the page is drawn over the fragment's own
        // background.
        bindingProvider.platformWebView?.setBackgroundColor(Color.TRANSPARENT)
        reloadIfNeeded(this, true)
        // Set before the launch because onResume runs after onViewCreated and would otherwise
        // start a second check.
        skipNextResumeCheck = true
        lifecycleScope.launch(Dispatchers.Main) { checkAndShowSoother() }
    }

    companion object {

        const val INITIAL_LABEL = 0
    }
}
