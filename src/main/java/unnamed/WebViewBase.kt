package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class WebViewBase(
    val appData: TokenUseCoordinator
) : BaseViewModel() {

    val isEnabled = MutableStateFlow(false)
    val tokenFlow = ReadonlyStateFlow(isEnabled)
    val _loadingFlow = MutableSharedFlow<String>()
    val loadingFlow = ReadonlySharedFlow(_loadingFlow)

    /**
     * This flow and sessionFlow replay their latest value to late collectors. _loadingFlow keeps
     * no replay, so emissions with no active collector are lost.
     */
    val _resultFlow = MutableSharedFlow<String>(1)

    val cardFlow = ReadonlySharedFlow(_resultFlow)

    val sessionFlow: MutableSharedFlow<String> = MutableSharedFlow(1)

    val statusFlow = ReadonlySharedFlow(sessionFlow)

    private val _pageUrl = MutableStateFlow<String?>(null)

    /** The URL of the page the screen shows, as it reports it ([onPageUrl]); null before a page. */
    val pageUrlFlow = ReadonlyStateFlow(_pageUrl)

    private val _error = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    /** The page's failures the screen reports ([onPageError]). */
    val errorFlow = ReadonlySharedFlow(_error)

    /** Whether observing has started ([startObserving]): the same state as [tokenFlow]. */
    val initialFlow = tokenFlow

    /** The screen shows [url]. */
    fun onPageUrl(url: String?) {
        _pageUrl.value = url
    }

    /** The page failed with [error]. */
    fun onPageError(error: Throwable) {
        _error.tryEmit(error)
    }

    override fun startObserving() {
        // The flag flips asynchronously in viewModelScope, not before this call returns.
        viewModelScope.launch { isEnabled.value = true }
    }
}
