package unnamed;

import kotlin.Unit;

public interface SuspendAction3 {

    /**
     * perform and execute take different continuation types; implementations must supply both.
     */
    Object perform(Object param, Continuation3 continuation);

    Object execute(Object param, Continuation4 continuation);

    Unit reset();
}
