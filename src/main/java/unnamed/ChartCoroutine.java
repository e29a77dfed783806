/*
 * Flow collector for ChartViewModel whose fixed label picks the handler for each emitted value.
 * Label 0 hands a current bet to the bet controller, and label 1 clears the bets state. Label 2
 * stamps the current bet with the latest candle id. Any other label treats the value as a chart
 * entry point and copies its price and end time into the view model's providers.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChartCoroutine implements FlowCollector {
    public final int label;
    public final ChartViewModel outer;

    public ChartCoroutine(ChartViewModel chartViewModel, int i) {
        this.label = i;
        this.outer = chartViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return resume(obj, continuation);
    }

    public final Object resume(Object obj, Continuation continuation) {
        int i = this.label;
        ChartViewModel chartViewModel = this.outer;
        switch (i) {
            case 0:
                CurrentBet bet = (CurrentBet) obj;
                Object handleBet = ((BetController) chartViewModel.chartBetProvider).handleBet(bet, continuation);
                // If handleBet suspends, its COROUTINE_SUSPENDED marker is passed up so this
                // collector suspends too; any other result becomes Unit.
                return handleBet == CoroutineSingletons.COROUTINE_SUSPENDED ? handleBet : Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                ((BetController) chartViewModel.chartBetProvider).betsState.updateAndGet(EmptyLists.EMPTY);
                return Unit.INSTANCE;
            case 2:
                ErrorMarker errorMarker = (ErrorMarker) obj;
                CurrentBet currentBet = (CurrentBet) chartViewModel.trader.valueFlow.getValue();
                // With no current bet, the emitted error marker has no effect.
                if (currentBet != null) {
                    currentBet.lastCandleId = ((Number) chartViewModel.lastCandleIdProvider.timeFlow.getValue()).longValue();
                }
                return Unit.INSTANCE;
            default:
                CommonChartEntryPoint commonChartEntryPoint = (CommonChartEntryPoint) obj;
                chartViewModel.chartPositionProvider.setPriceValue(commonChartEntryPoint.getPriceValue());
                chartViewModel.chartPositionProvider.setPriceSign(commonChartEntryPoint.getPriceSign());
                long endTimeMillis = commonChartEntryPoint.getEndTimeMillis();
                chartViewModel.lastCandleIdProvider.timestamp.updateAndGet(endTimeMillis);
                return Unit.INSTANCE;
        }
    }
}
