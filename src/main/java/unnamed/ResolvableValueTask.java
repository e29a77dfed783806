/*
 * Bound property reference whose invoke switches on the reference's index to read one value from
 * its receiver. The cases return chart background, text and line colors, line chart data, the
 * robot chart's current or latest bet, or a shimmer view. provide and computeReflection delegate
 * to the reflected property made by ClassMappingKt.factory. invoke expects this to be a
 * BoundPropertyReference and the receiver to have the type its case casts to; otherwise it throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Pair;

public abstract class ResolvableValueTask extends ReferenceBase implements ValueProvider {
    @Override
    public final ThunkFunction provide() {
        // The reflected property must implement ValueProvider, or this cast throws.
        return ((ValueProvider) this.getReflectedProperty()).provide();
    }

    @Override
    public final ReflectedCallable computeReflection() {
        // Builds the reflected property through the shared factory from this reference.
        return ClassMappingKt.factory.createProperty(this);
    }

    public ResolvableValueTask() {
    }

    public ResolvableValueTask(Object owner, Class ownerClass, String getterName, String getterSignature, int flags) {
        super(owner, ownerClass, getterName, getterSignature, flags);
    }
    
    @Override
    public final Object invoke() {
        // index picks the case and receiver is the object read.
        BoundPropertyReference self = (BoundPropertyReference) this;
        int caseIndex = self.index;
        Object target = self.receiver;
        Object result;
        switch (caseIndex) {
            case 0:
                result = TradingChart.readBackgroundDefault((TradingChart) target);
                break;
            case 1:
                result = TradingChart.readTextColorDefault((TradingChart) target);
                break;
            case 2:
                result = BaseLineChart.readLineColor((BaseLineChart) target);
                break;
            case 3:
                result = BaseLineChart.readFillColor((BaseLineChart) target);
                break;
            case 4:
                result = BaseLineChart.readGridColor((BaseLineChart) target);
                break;
            case 5:
                result = ((BaseLineChart) target).getBackgroundDefault();
                break;
            case 6:
                result = BaseLineChart.readAxisColor((BaseLineChart) target);
                break;
            case 7:
                result = BaseLineChart.readLabelColor((BaseLineChart) target);
                break;
            case 8:
                result = ((BaseLineChart) target).getTextColorDefault();
                break;
            case 9:
                result = BaseLineChart.readCrosshairColor((BaseLineChart) target);
                break;
            // Cases 10 and 11 need an IndicatorChartView receiver but return the same defaults as
            // cases 5 and 8 through BaseLineChart.
            case 10: {
                BaseLineChart chart = (IndicatorChartView) target;
                int defaultStyle = IndicatorChartView.defaultStyle;
                result = chart.getBackgroundDefault();
                break;
            }
            case 11: {
                BaseLineChart chart = (IndicatorChartView) target;
                int defaultStyle = IndicatorChartView.defaultStyle;
                result = chart.getTextColorDefault();
                break;
            }
            case 12:
                RobotChartPresenter presenter = (RobotChartPresenter) target;
                CurrentBet currentBet = ((BetController) presenter.chartBetProvider).getCurrentBet();
                // Keeps the current bet's timestamp, or 0 when there is no bet, for the final
                // copy.
                long timeMillis = currentBet != null ? currentBet.timestamp : 0L;
                
                ChartEntryMapper mapper = presenter.entryMapper;
                // getClass throws NullPointerException when entryMapper is null, before any
                // loading starts.
                mapper.getClass();
                // Gets the mapper's latest entry through CoroutineBlocking.blockingGet with a
                // LoadLatestEntryLambda, then branches on the entry's concrete type.
                DirectionsResult detail = (DirectionsResult) CoroutineBlocking.blockingGet(new LoadLatestEntryLambda(mapper, null));
                
                CurrentBet bet;
                // CciIndicator and RsiSignalStrategy build the bet the same way:
                // bw49AwwG6dzDQ43XkX read as a long, DdxAW9gXcAgDW8dIZ6547YcMwq7a read as a
                // double, and 0.0 after it.
                if (detail instanceof CciIndicator) {
                    Pair value = (Pair) ((CciIndicator) detail).latestValue.getValue();
                    if (value != null) {
                        bet = new CurrentBet(((Number) value.bw49AwwG6dzDQ43XkX).longValue(), 0L, 0, null, null, null, ((Number) value.DdxAW9gXcAgDW8dIZ6547YcMwq7a).doubleValue(), 0.0, 4030);
                    } else {
                        bet = null;
                    }
                } else if (detail instanceof RsiSignalStrategy) {
                    Pair value = (Pair) ((RsiSignalStrategy) detail).latestValue.getValue();
                    if (value != null) {
                        bet = new CurrentBet(((Number) value.bw49AwwG6dzDQ43XkX).longValue(), 0L, 0, null, null, null, ((Number) value.DdxAW9gXcAgDW8dIZ6547YcMwq7a).doubleValue(), 0.0, 4030);
                    } else {
                        bet = null;
                    }
                } else if (detail instanceof StochasticIndicator) {
                    Pair value = (Pair) ((StochasticIndicator) detail).latestValue.getValue();
                    if (value != null) {
                        // Here DdxAW9gXcAgDW8dIZ6547YcMwq7a is a double array whose first two
                        // entries both go into the bet, so it needs at least two elements or
                        // indexing throws.
                        double[] values = (double[]) value.DdxAW9gXcAgDW8dIZ6547YcMwq7a;
                        bet = new CurrentBet(((Number) value.bw49AwwG6dzDQ43XkX).longValue(), 0L, 0, null, null, null, values[0], values[1], 1982);
                    } else {
                        bet = null;
                    }
                } else if (detail instanceof StateHolder) {
                    Pair value = (Pair) ((StateHolder) detail).latestValue.getValue();
                    if (value != null) {
                        // StateHolder uses only the array's first entry, so one element is enough
                        // but an empty array throws.
                        double[] values = (double[]) value.DdxAW9gXcAgDW8dIZ6547YcMwq7a;
                        bet = new CurrentBet(((Number) value.bw49AwwG6dzDQ43XkX).longValue(), 0L, 0, null, null, null, values[0], 0.0, 4030);
                    } else {
                        bet = null;
                    }
                } else {
                    // Any other entry type, or an unset latestValue, gives no bet and a null
                    // result.
                    bet = null;
                }
                
                // For example, a StochasticIndicator entry holding {30.0, 70.0} gives a bet with
                // 30.0 and 70.0, and with no current bet the copy receives timeMillis 0.
                result = bet != null ? CurrentBet.copy(bet, timeMillis, 0.0, 4093) : null;
                break;
            case 13:
                result = ((BaseLineChart) target).chartData;
                break;
            case 14:
                // Returns the current bet itself, without case 12's entry lookup.
                result = ((BetController) ((RobotChartPresenter) target).chartBetProvider).getCurrentBet();
                break;
            case 15:
                result = ((ShimmerItemBinding) target).shimmerView;
                break;
            default:
                // Any index outside 0 to 15 returns the receiver's simple class name, such as
                // "TradingChart".
                result = target.getClass().getSimpleName();
                break;
        }
        return result;
    }
}
