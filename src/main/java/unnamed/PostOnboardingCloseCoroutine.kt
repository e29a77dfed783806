/*
 * Shows an alert dialog with action callbacks for event types 0 and 1, then tracks a close-try
 * analytics event once that call returns.
 */
package unnamed

suspend fun postOnboardingClose(owner: FeatureScope) {
    owner.showAlertDialogUseCase(
        ActionDialogModel(
            ActionCallback(owner, eventType = 0),
            ActionCallback(owner, eventType = 1),
        ),
    )
    owner.analytics.track(
        AnalyticsEvent.POSTONBOARDING_CLOSE_TRY,
        PostOnboardingProperty(1, 6),
    )
}
