/*
 * Builds the deposit activation banner from a membership value that combines the current user and
 * config state. createDepositStepState uses that one combined value for both the help-step list
 * and the description's format arguments.
 */
package unnamed

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class ActivationBannerProvider(
    appDataRepository: AppDataRepository,
    depositValuesProvider: DepositScreenDependencies,
    val imagesUrlProvider: DepositFlowProvider,
    val activationStateProviderApi: ActivationStateProvider
) {
    /**
     * This is a cold combined flow. It emits only after both the user flow and configState have
     * produced a value, and it calls buildMembershipState on the latest pair.
     */
    val listState = combine(
        appDataRepository.user.asStateFlow(),
        appDataRepository.configState,
        depositValuesProvider::buildMembershipState
    )

    /** Builds the "make a deposit" activation step from the current deposit values. */
    suspend fun createDepositStepState(): ActivationBanner {
        val titleRes = StringResources.activation_banner_make_deposit_title
        val imageUrl = "https://assets.example/images/activation-steps/deposit.png"
        // Each first() collects the combined flow anew, suspending until both sources hold a
        // value.
        val items = HelpStepsFactory.createListState(listState.first())
        val descriptionRes = StringResources.make_a_deposit_description
        val formatArgs = listOf(AppStringRes.platform_name, listState.first())
        return ActivationBanner(imageUrl, titleRes, items, descriptionRes, formatArgs)
    }
}
