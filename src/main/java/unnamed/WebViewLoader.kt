/*
 * Handles activation by running ActivateWebViewBlock on the holder's dispatcher. On stop it
 * launches StopWebViewBlock only while the token flow holds null. All injected dependencies and
 * currentUrl are public properties, and the blocks are given this loader.
 */
package unnamed

import android.content.Context

class WebViewLoader(
    val preloadedWebViewUseCase: PreloadedWebViewUseCase,
    val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    val realAccountIdUseCase: CurrentRealAccountPreference,
    val appData: AppDataRepository,
    val urlsProvider: UrlsProvider,
    val context: Context,
    val couponProvider: CouponProvider,
) : ActivationHandler {

    /**
     * Starts empty, and no code in this class assigns it.
     */
    var currentUrl: String = ""

    override suspend fun activate() {
        CoroutineLauncher.withContext(DispatcherHolder.dispatcher, ActivateWebViewBlock(this, null))
    }

    override fun stop() {
        // Checks the token's value at call time, so a token that appears later does not undo a
        // stop already launched.
        if (appData.tokenFlow.value != null) return
        CoroutineLauncher.launch(
            CoroutineDispatchers.dispatcher,
            DispatcherHolder.dispatcher,
            block = StopWebViewBlock(this, null),
        )
    }
}
