package unnamed;

import kotlin.ResultKt;

/**
 * The Result checks the hand-written coroutine state machines call on the raw value they are
 * resumed with: a plain value, or the failure box kotlin keeps for a Result that holds an
 * exception. Kotlin code cannot reach kotlin.ResultKt itself, so it goes through here.
 */
public final class ResultChecks {

    private ResultChecks() {
    }

    /** Throws the exception if the raw result is a failure; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The raw failure value for an exception, as a state machine is resumed with it. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
