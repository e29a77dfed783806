/*
 * This fragment shows a platform web page. It passes URLs, a view model factory and analytics into
 * the PlatformWebFragment base and takes over the activity's back press while resumed. When the
 * view is created, it attaches a FloatingViewDragListener to the resize view, records low memory,
 * starts state and event observation, and mirrors the shared state flow into currentState. Resume
 * and pause install and clear the back action and write to the shared EventsFlowsProvider flows.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewFragment(
    val urlsProvider: UrlsProvider,
    val viewModelFactory: ViewModelFactory,
    val bindingProvider7: PlatformWebViewFragmentView,
    val platformCallbacks: ActivationFlowCoordinator,
    resourceProvider: ResourceProvider,
    val activityOnBackPressedProvider: ActivityOnBackPressedProvider,
    val events: EventsFlowsProvider,
    customWebChromeClient: CustomWebChromeClient,
    val customWebViewClient: PlatformWebViewClientImpl,
    val reporter: ReporterApi,
    webViewCustomizer: WebViewCustomizer,
) : PlatformWebFragment(
    platformCallbacks,
    bindingProvider7,
    resourceProvider,
    webViewCustomizer,
    customWebChromeClient,
    customWebViewClient,
    reporter,
), PlatformHostFragment {

    override val logger = Logger()

    var currentState: ScreenState? = null
    /**
     * This is read only by the back action: back reloads the page when both this flag and isReady
     * are true.
     */
    var isLoading: Boolean = false
    /**
     * This starts true, and the web view client's switch callback sets it true again.
     */
    var isReady: Boolean = true

    override fun provideViewModel(): Lazy<PlatformViewModel> = viewModels<PlatformWebViewModel> { viewModelFactory }

    /** Returns once the platform's page has finished loading (DelayedEnableLambda waits so). */
    suspend fun waitForLoad() = customWebViewClient.awaitPageLoaded()

    override fun getInitialUrl(): String = urlsProvider.getInitialUrl()

    override fun getDisplayUrl(): String = urlsProvider.getDisplayUrl()

    override fun reloadCurrentUrl() {
        // Without a web view there is nothing to reload.
        val view = try {
            bindingProvider7.platformWebView()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The reload goes through a javascript: URL, so the page's own location.reload runs inside
        // the loaded document.
        view.loadUrl("javascript:window.location.reload( true )")
    }

    override fun onPause() {
        super.onPause()
        // The loading flow is cleared only while the host activity's lifecycle is still RESUMED.
        if (requireActivity().lifecycle.currentState == Lifecycle.State.RESUMED) {
            events.loadingFlow.value = false
        }
        // Clearing the action here pairs with onResume reinstalling it, so back presses reach this
        // fragment only between resume and pause.
        activityOnBackPressedProvider.onBackPressedAction = null
    }

    override fun onResume() {
        super.onResume()
        // emit suspends, so each resume launches a coroutine to send DESTROY on progressFlow.
        lifecycleScope.launch { events.progressFlow.emit(EventsChainType.DESTROY) }
        activityOnBackPressedProvider.onBackPressedAction = {
            if (isLoading && isReady) reloadCurrentUrl()
            else lifecycleScope.launch { events.progressFlow.emit(EventsChainType.BACK) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(bindingProvider7) {
            // binding must be set and its root must be a RelativeLayout, or this line throws.
            val root = binding!!.root as RelativeLayout
            val resize = platformResize()
            platformResize().setOnTouchListener(
                FloatingViewDragListener(this@WebViewFragment, this, root, resize)
            )
        }
        // The cast holds only while provideViewModel returns a PlatformWebViewModel.
        val platformViewModel = viewModel!! as PlatformWebViewModel
        val context = requireContext()
        // Low memory is stored as a reporter property and, when set, also sent as an event.
        val isLowMemory = !hasEnoughMemory(context)
        platformViewModel.reporter.setProperty(ReportEvent.LOW_MEMORY, isLowMemory)
        if (isLowMemory) {
            platformViewModel.reporter.report(AnalyticsEvent.LOW_MEMORY, null)
        }
        // State observation runs on the IO dispatcher and event observation on the main one, both
        // in the view lifecycle's scope, so they end with this view and start again with the next.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { platformViewModel.observeState() }
        viewLifecycleOwner.lifecycleScope.launch { platformViewModel.observeEvents() }
        customWebViewClient.doOnSwitch {
            isReady = true
        }
        // This resets the flag for every new view, so back emits BACK until something sets the
        // flag to true.
        isLoading = false
        // currentState keeps the latest state value, collected against the view lifecycle owner
        // with CREATED as the given state.
        events.stateFlow.safeCollectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) {
            currentState = it
        }
    }
}
