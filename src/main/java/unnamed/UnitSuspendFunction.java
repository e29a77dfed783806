package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UnitSuspendFunction implements Function2 {

    /**
     * Shared stateless instance. invoke ignores its arguments and returns Unit without suspending.
     */
    public final static UnitSuspendFunction INSTANCE = new UnitSuspendFunction();

    @Override
    public final Object invoke(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
