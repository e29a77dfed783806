package unnamed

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
                onDismiss = DispatchFunction(accountRouter, 24),
                onSend = LambdaDispatch(accountRouter, 1),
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
}
