/*
 * Keeps the suspended state of ChartEntryListUpdater.emit as a continuation; on resume it saves
 * the result and calls emit again, passing itself as the continuation to continue from.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallAlt extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChartEntryListUpdater owner;

    public SuspendCallAlt(ChartEntryListUpdater chartEntryListUpdater, Continuation continuation) {
        super(continuation);
        this.owner = chartEntryListUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.label |= 0x80000000;
        // Passes null as the first argument and this continuation as the second.
        return this.owner.emit(null, this);
    }
}
