/*
 * Builds a TagExperimentTracker on demand for one push experiment and serves as the javax.inject
 * Provider of that tracker. Each get() call pulls six dependencies from their injected providers
 * and passes them in a fixed positional order, followed by one AbPushExperiment constant chosen by
 * caseIndex, to the tracker's constructor. Indices 0 through 25 each map to their own constant,
 * and any other index falls through to NO_START_DEMO_FIRST_HOUR. Because caseIndex is a val fixed
 * at construction, one instance yields trackers for the same experiment on every call.
 */
package unnamed

import android.content.Context

import com.api.feature.analytics.reporters.ReporterApi
import javax.inject.Provider
import javax.inject.Provider as InstanceProvider

/**
 * InstanceProvider is an import alias of the same javax.inject.Provider type used for the
 * dependency fields, so this class fits wherever a Provider<TagExperimentTracker> is expected.
 * Every property is a val, so the dependency providers and caseIndex cannot change after
 * construction.
 */
class ScenarioProvider(
    val module: ExperimentsModule,
    val contextProvider: Provider<Context>,
    val subIdProvider: Provider<SubIdProvider>,
    val experimentsProvider: Provider<ExperimentsProvider>,
    val experimentsRepositoryProvider: Provider<ExperimentsSafeRequestsApi>,
    val reporterProvider: Provider<ReporterApi>,
    val loadExperimentProviderApiProvider: Provider<LoadExperimentProviderApi>,
    val caseIndex: Int
) : InstanceProvider<TagExperimentTracker> {

    // caseIndex selects the push experiment the created tracker is bound to
    override fun get(): TagExperimentTracker = when (caseIndex) {
        // Index 0 binds FIRST_LOSE_DEMO. The six dependency arguments are positional, so they must
        // stay in the order of the TagExperimentTracker constructor's parameters. Every branch
        // repeats the same six arguments and differs only in the final experiment constant.
        0 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.FIRST_LOSE_DEMO
        )
        // Index 1 binds FIRST_LOSE_REAL. The dependency getters run only inside the branch the
        // when selects, so each get() call asks each of the six providers exactly once.
        1 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.FIRST_LOSE_REAL
        )
        // Index 2 binds FIRST_PLATFORM_ENTER. This class keeps no cache, so whether two trackers
        // share a dependency instance depends entirely on what the injected providers return from
        // each get().
        2 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.FIRST_PLATFORM_ENTER
        )
        // Index 3 binds FIRST_START_DEMO. Renumbering or inserting a branch changes which
        // experiment an existing caseIndex produces, so the indices callers pass and these numbers
        // have to change together.
        3 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.FIRST_START_DEMO
        )
        // Index 4 binds FTD. Each get() constructs a new TagExperimentTracker, so two calls on the
        // same provider return distinct tracker objects for the same experiment.
        4 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.FTD
        )
        // Index 5 binds FIRST_WIN_DEMO; since when is used as an expression, the tracker built in
        // the matching branch is the value get() returns.
        5 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.FIRST_WIN_DEMO
        )
        // Index 6 binds FIRST_WIN_REAL.
        6 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.FIRST_WIN_REAL
        )
        // Index 7 binds NO_FTD_FIRST_DAY; for example, a provider built with caseIndex = 7 returns
        // a NO_FTD_FIRST_DAY tracker on every call.
        7 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_FTD_FIRST_DAY
        )
        // Index 8 binds NO_FTD_THIRD_DAY.
        8 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_FTD_THIRD_DAY
        )
        // Index 9 binds NO_FTD_ZERO_DAY.
        9 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_FTD_ZERO_DAY
        )
        // Index 10 binds NO_RETENTION_FIRST_DAY.
        10 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_RETENTION_FIRST_DAY
        )
        // Index 11 binds NO_RE_REGISTRATION.
        11 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_RE_REGISTRATION
        )
        // Index 12 binds NEW_REGISTRATION.
        12 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NEW_REGISTRATION
        )
        // Index 13 binds NO_REREG_ZERO_DAY.
        13 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_REREG_ZERO_DAY
        )
        // Index 14 binds NO_START_DEMO_ZERO_DAY. NO_START_DEMO_FIRST_HOUR has no numbered branch;
        // the else branch supplies it.
        14 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_START_DEMO_ZERO_DAY
        )
        // Index 15 binds NO_STD_FIRST_DAY.
        15 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_STD_FIRST_DAY
        )
        // Index 16 binds NO_STD_THIRD_DAY.
        16 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_STD_THIRD_DAY
        )
        // Index 17 binds NO_STD_ZERO_DAY.
        17 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_STD_ZERO_DAY
        )
        // Index 18 binds NO_VERIFICATION_SCREEN_FIRST_DAY.
        18 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_VERIFICATION_SCREEN_FIRST_DAY
        )
        // Index 19 binds NO_VERIFICATION_SCREEN_ZERO_DAY.
        19 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_VERIFICATION_SCREEN_ZERO_DAY
        )
        // Index 20 binds NO_VERIFICATION.
        20 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_VERIFICATION
        )
        // Index 21 binds NO_WIN_DEMO_AFTER_LOSE.
        21 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_WIN_DEMO_AFTER_LOSE
        )
        // Index 22 binds NO_WIN_DEMO_FIRST_HOUR.
        22 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_WIN_DEMO_FIRST_HOUR
        )
        // Index 23 binds NO_WIN_DEMO_ZERO_DAY.
        23 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_WIN_DEMO_ZERO_DAY
        )
        // Index 24 binds RE_REGISTRATION.
        24 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.RE_REGISTRATION
        )
        // Index 25 binds ALL_PUSHES and is the highest explicit index. A caseIndex outside 0..25,
        // such as -1 or 26, matches no numbered branch and reaches else, which builds a
        // NO_START_DEMO_FIRST_HOUR tracker. An out-of-range index therefore raises no error and
        // quietly yields that experiment.
        25 -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.ALL_PUSHES
        )
        else -> TagExperimentTracker(
            contextProvider.get(),
            subIdProvider.get(),
            experimentsProvider.get(),
            experimentsRepositoryProvider.get(),
            reporterProvider.get(),
            loadExperimentProviderApiProvider.get(),
            AbPushExperiment.NO_START_DEMO_FIRST_HOUR
        )
    }

}
