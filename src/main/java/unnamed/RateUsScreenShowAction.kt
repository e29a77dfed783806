package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RateUsScreenShowAction(
    private val accountRouter: AccountRouter,
) {
    suspend fun resume() {

        // The dialog is requested before the event is tracked, so the event is recorded only if
        // showDialogUseCase returns without throwing. rateUsUrl is the app package name plus
        // ".test".
        accountRouter.showDialogUseCase(
            LaunchConfig(
                rateUsUrl = "${accountRouter.packageNameProvider.context.packageName}.test",
                onDismiss = { backToAccountScreen() },
                onSend = { stars, agreed -> sendRating((stars as Number).toInt(), agreed as Boolean) },
                onRateUserToPlayMarket = RateUsCallback(accountRouter, 0),
                onStarCountChanged = RateUsCallback(accountRouter, 1)
            ),
            null,
            null
        )

        accountRouter.eventManagerApi.trackAnalyticsEvent(
            AnalyticsEvent.RATE_US_SCREEN_SHOW,
            RateUsScreenShowParams(accountRouter.accountScreenKey)
        )

    }

    /**
     * The dialog closed: the account screen is shown again, reported under its tracking name first
     * (the R8-merged DispatchFunction's case 24 did this for the account screen's callbacks).
     */
    private fun backToAccountScreen() {
        // The cast throws ClassCastException if the callbacks are another implementation.
        val presenter = accountRouter.accountCallbacks as FlowPresenter
        presenter.reporter.report(TrackingScreen.ACCOUNT.value, null)
        presenter.router.navigateTo(presenter.screensProvider.screen(ScreenName.ACCOUNT.value), false)
    }

    /**
     * The rating sent (the R8-merged LambdaDispatch's case 1 launched this in the router's scope):
     * the stars are kept as the user's rating, and where the user agreed to rate the app in the
     * store its store page opens.
     */
    private fun sendRating(stars: Int, agreed: Boolean) {
        accountRouter.viewModelScope.launch {
            accountRouter.appRatingProvider.save(stars)
            if (agreed) RateUsCallback(accountRouter, 0).invoke(stars)
        }
    }
}
