/*
 * Declares two calls that each take a parameter and a continuation, plus reset returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendAction3 {

    Object perform(Object param, Continuation3 continuation);

    Object execute(Object param, Continuation continuation);

    Unit reset();
}
