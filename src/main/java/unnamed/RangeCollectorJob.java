/*
 * Suspend lambda that takes a number and two currency values, then updates state flows of the
 * owning range model. invoke copies its arguments into a fresh instance's fields and runs it at
 * once. invokeSuspend reads those fields back and, depending on whether the second value exceeds
 * the number, rewrites either one flow or two.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RangeCollectorJob extends SuspendLambdaBase implements CapturedState23 {
    public double D$0;
    public EnabledCurrencyNumber L$0;
    public EnabledCurrencyNumber L$1;
    public final CurrencyRangeModel this$0;

    public RangeCollectorJob(CurrencyRangeModel currencyRangeModel, Continuation continuation) {
        super(4, continuation);
        this.this$0 = currencyRangeModel;
    }

    @Override
    public final Object invoke(Object d, Object cw, Object cw2, Object continuation) {
        double doubleValue = ((Number) d).doubleValue();
        EnabledCurrencyNumber first = (EnabledCurrencyNumber) cw;
        EnabledCurrencyNumber second = (EnabledCurrencyNumber) cw2;
        Continuation completion = (Continuation) continuation;
        // A new instance for each call keeps concurrent invocations from sharing the captured
        // fields.
        RangeCollectorJob rangeCollectorJob = new RangeCollectorJob(this.this$0, completion);
        rangeCollectorJob.D$0 = doubleValue;
        rangeCollectorJob.L$0 = first;
        rangeCollectorJob.L$1 = second;
        return rangeCollectorJob.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        double d = this.D$0;
        EnabledCurrencyNumber cw = this.L$0;
        EnabledCurrencyNumber cw2 = this.L$1;
        // Example: with d 50 and cw2.value 80, only stateFlowE changes. With cw2.value 30,
        // stateFlowC gets cw.value plus 50 and stateFlowF gets 20.
        if (cw2.value > d) {
            // Clamp the upper bound down to the new value
            AtomicStateFlow mutableStateFlow = this.this$0.stateFlowE;
            Object value;
            // The read and compareAndSet loop repeats until no other writer changed the value
            // between the read and the write, so no concurrent update is lost.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value,
                    EnabledCurrencyNumber.copy((EnabledCurrencyNumber) value, false, null, d, 3)));
        } else {
            AtomicStateFlow mutableStateFlow2 = this.this$0.stateFlowC;
            Object value;
            do {
                value = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(value, CurrencyAmount.create(cw.value + d, cw.currencyCode)));
            // Each flow is updated on its own, so an observer may see stateFlowC change before
            // stateFlowF.
            AtomicStateFlow mutableStateFlow3 = this.this$0.stateFlowF;
            Object value2;
            do {
                value2 = mutableStateFlow3.getValue();
            } while (!mutableStateFlow3.compareAndSet(value2,
                    CurrencyAmount.create(d - cw2.value, cw2.currencyCode)));
        }
        return Unit.INSTANCE;
    }
}
