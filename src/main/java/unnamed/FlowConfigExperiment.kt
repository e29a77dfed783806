/*
 * Builds the feature parameters for one of four robot experiments, chosen by the constructor that
 * created the object. Each constructor hands the shared services to the base class. It also
 * records an index and the matching local experiment. createExperimentResult switches on that
 * index and casts the stored experiment back to its constructor's type. It then pairs that
 * experiment's enabled state with an experiment identifier.
 */
package unnamed

import android.content.Context

import com.api.feature.analytics.reporters.ReporterApi

class FlowConfigExperiment : ExperimentFeatureBase {

    // Set by the constructor that was used; selects which experiment the config describes.
    private val variantIndex: Int
    // The local experiments are FeatureFlagBase or, for the strategy's, FeatureFlagsBase.
    private val localExperiment: Any

    constructor(
        context: Context,
        subIdProvider: SubIdProvider,
        localExperiment: LocalExperiment,
        experimentsProvider: ExperimentsProviderApi,
        experimentRepository: ExperimentsSafeRequestsApi,
        reporter: ReporterApi
    ) : super(context, subIdProvider, experimentsProvider, experimentRepository, reporter) {
        // Index 0 selects the current-investment identifier in createExperimentResult.
        variantIndex = 0
        this.localExperiment = localExperiment
    }

    constructor(
        context: Context,
        subIdProvider: SubIdProvider,
        strategyLocalExperiment: AlwaysEnabledFlag,
        experimentsProvider: ExperimentsProviderApi,
        experimentRepository: ExperimentsSafeRequestsApi,
        reporter: ReporterApi
    ) : super(context, subIdProvider, experimentsProvider, experimentRepository, reporter) {
        // Index 1 selects a default-strategy identifier that also depends on the current provider.
        variantIndex = 1
        localExperiment = strategyLocalExperiment
    }

    constructor(
        context: Context,
        subIdProvider: SubIdProvider,
        localExperiment: HowRobotWorksLocalExperiment,
        experimentsProvider: ExperimentsProviderApi,
        experimentRepository: ExperimentsSafeRequestsApi,
        reporter: ReporterApi
    ) : super(context, subIdProvider, experimentsProvider, experimentRepository, reporter) {
        // Index 2 pairs with the HowRobotWorksLocalExperiment cast in createFlowConfig.
        variantIndex = 2
        this.localExperiment = localExperiment
    }

    constructor(
        context: Context,
        subIdProvider: SubIdProvider,
        localExperiment: ReRegistrationLocalExperiment,
        experimentsProvider: ExperimentsProviderApi,
        experimentRepository: ExperimentsSafeRequestsApi,
        reporter: ReporterApi
    ) : super(context, subIdProvider, experimentsProvider, experimentRepository, reporter) {
        // Index 3 reaches the else branch and the ReRegistrationLocalExperiment cast in createFlowConfig.
        variantIndex = 3
        this.localExperiment = localExperiment
    }

    /**
     * Builds a new result on every call, so isEnabled is read again each time and reflects the
     * local experiment's current state.
     */
    override fun createExperimentResult(): FeatureParams {
        // Each branch casts localExperiment to the type its constructor stored, so index and
        // object must stay paired; a mismatch throws ClassCastException.
        return when (variantIndex) {
            0 -> FeatureParams(
                RobotExperiment.CURRENT_INVESTMENT,
                (localExperiment as LocalExperiment).isEnabled()
            )
            1 -> {
                // The provider is checked on every call. BB gets the BB-specific strategy
                // identifier, and any other provider gets the plain default-strategy test
                // identifier. Both use the same flag's state.
                when (ProviderSource.currentProvider()) {
                    ProviderKind.BB -> FeatureParams(
                        RobotExperiment.DEFAULT_STRATEGY_TEST_BINOMO,
                        (localExperiment as AlwaysEnabledFlag).isEnabled()
                    )
                    else -> FeatureParams(
                        RobotExperiment.DEFAULT_STRATEGY_TEST,
                        (localExperiment as AlwaysEnabledFlag).isEnabled()
                    )
                }
            }
            2 -> FeatureParams(
                RobotExperiment.HOW_ROBOT_WORK,
                (localExperiment as HowRobotWorksLocalExperiment).isEnabled()
            )
            else -> FeatureParams(
                RobotExperiment.RE_REGISTRATION_FLOW,
                (localExperiment as ReRegistrationLocalExperiment).isEnabled()
            )
        }
    }
}
