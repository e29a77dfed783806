/*
 * Emits one URL string built by appending the app set ID to a fixed search prefix.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun amplitudeUserSearchLambda(
    additionalSubIdParameterProvider: UserLookupProvider,
    flowCollector: FlowCollector<String>,
) {
    // The cast throws ClassCastException if subIdProvider is not a DeviceIdentifierProvider, and
    // the ID is appended unencoded.
    flowCollector.emit(
        (additionalSubIdParameterProvider.subIdProvider as DeviceIdentifierProvider).getAppSetId().let {
            "https://analytics.amplitude.com/analytics/example-org/project/PROJECT_ID/search/user_id%3D" + it
        },
    )
}
