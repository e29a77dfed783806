package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ScreenP(
    private val reporter: ReporterApi,
    @JvmField val callbacks: DialogNavigation,
    private val robotBottomSheetDialogsDataFactory: RobotBottomSheetDialogsDataFactory,
    private val instructionListSaveUseCase: InstructionListSaveUseCase,
    strategiesProvider: RobotStrategiesViewModel,
    private val strategySelectionUseCase: PreferenceRepository
) : ViewModelBase() {
    /**
     * combine re-emits whenever the selected strategy or the strategy cards change. conflate lets a
     * slow collector skip to the latest value, and distinctUntilChanged then drops a value equal to
     * the last one emitted. Exactly one strategy is marked selected: the one whose strategy is the
     * stored selection.
     */
    val strategyState: Flow<SymbolList.MiniStrategies> = strategySelectionUseCase.strategyConfig
        .combine(strategiesProvider.miniStrategiesState) { strategyId, strategies ->
            SymbolList.MiniStrategies(
                strategies.map { strategy ->
                    SymbolList.MiniStrategies.Strategy(
                        isSelected = strategy.modelStrategy == strategyId,
                        id = strategy.modelStrategy.name,
                        name = strategy.titleTextRes,
                        amount = strategy.recommendedBalanceAmount,
                        isBlocked = strategy.isBlocked
                    )
                }
            )
        }.conflate().distinctUntilChanged()

    // Only the wrapper keeps a reference to the underlying channel
    val strategyChannel = EventChannel(Channel<String>())

    /**
     * The strategies part's help, as the first commit's left-out `loadRiskManagement` (RiskManagementCoroutine.kt,
     * its fields under R8-merged names) does it: the opened instruction reported, the strategies' instruction saved
     * under the risk-management title for the instruction screen, which then opens over the robot screen
     * (InstructionSuspendLambda).
     */
    @Suppress("UNCHECKED_CAST")
    fun openInstruction() {
        reporter.track(AnalyticsEvent.OPEN_INSTRUCTION, RiskManagementScreenEvent(TrackingScreen.RISK_MANAGEMENT.value))
        instructionListSaveUseCase.execute(
            bottomSheetDataModel = robotBottomSheetDialogsDataFactory.create(bottomSheetType = BottomSheetType.Strategies),
            title = StringResources.risk_management_title
        )
        viewModelScope.launch(block = InstructionSuspendLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** The activity's view-model factory keys the robot strategies' view model under this name. */
typealias ReporterViewModel = ScreenP
