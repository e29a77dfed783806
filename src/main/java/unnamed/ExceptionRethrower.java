/*
 * Flow collector that fails on the first emitted value by throwing the stored throwable, checked
 * or not, without wrapping it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ExceptionRethrower implements FlowCollector {
    public final Throwable throwable;

    public ExceptionRethrower(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // rethrow never returns normally, so this outer throw is never reached and the caller sees
        // the stored throwable itself.
        throw rethrow(this.throwable);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable obj) throws T {
        throw (T) obj;
    }
}
