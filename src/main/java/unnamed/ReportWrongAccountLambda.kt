/*
 * Reports a wrong-account login as two analytics events through the registration flow's reporter:
 * one flagged immediate, then a timed one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.reportWrongAccount(registrationFlow: RegistrationFlow) {
    registrationFlow.userInteractionReporter.logEvent(AnalyticsEvent.LOGIN_WRONG_ACCOUNT, immediate = true)
    registrationFlow.userInteractionReporter.logEventWithTime(AnalyticsEvent.LOGIN_WRONG_ACCOUNT_TIME)
}
