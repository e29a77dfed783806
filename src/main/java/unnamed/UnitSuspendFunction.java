/*
 * A shared flow collector that ignores each emitted value and returns Unit at once, so it only
 * drains a flow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitSuspendFunction implements FlowCollector {

    public final static UnitSuspendFunction INSTANCE = new UnitSuspendFunction();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
