/*
 * Suspend lambda of arity three that combines two boolean flags into one result, with the
 * constructor's operation code picking the combination. Callers go through invoke, which unboxes
 * the arguments and hands them to applyOperation; that builds a fresh instance carrying the flags
 * and runs invokeSuspend at once, so the instance that receives the call is never mutated.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.ResultKt;

public final class BooleanOpLambda extends SuspendLambdaBase implements TriFunction {
    public boolean second$array;
    public boolean first$array;
    // Selects which combination of the two flags invokeSuspend returns.
    public final int operation;

    public BooleanOpLambda(int operation, Continuation continuation) {
        super(3, continuation);
        this.operation = operation;
    }

    /**
     * A new instance is made per call so the two flag fields are never shared between invocations;
     * the result comes back boxed as a Boolean.
     */
    public final Object applyOperation(boolean first, boolean second, Continuation continuation) {
        BooleanOpLambda lambda = new BooleanOpLambda(operation, continuation);
        lambda.first$array = first;
        lambda.second$array = second;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each branch first rethrows a failed incoming result, then combines the flags; for
        // example, with first false and second true, case 3 gives false && !true = false, case 5
        // gives first, so false, and the default gives true.
        switch (operation) {
            case 0:
                ResultKt.throwOnFailure(result);
                return first$array && second$array;
            case 1:
                ResultKt.throwOnFailure(result);
                return first$array || !second$array;
            case 2:
                ResultKt.throwOnFailure(result);
                return first$array || !second$array;
            case 3:
                ResultKt.throwOnFailure(result);
                return first$array && !second$array;
            case 4:
                ResultKt.throwOnFailure(result);
                return first$array && second$array;
            case 5:
                ResultKt.throwOnFailure(result);
                // Yields true whenever second is false, otherwise mirrors first.
                return second$array ? first$array : true;
            default:
                ResultKt.throwOnFailure(result);
                return first$array || second$array;
        }
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // Every case falls through to the same call, so the operation code is only read later,
        // inside invokeSuspend.
        switch (operation) {
            case 0:

            case 1:

            case 2:

            case 3:

            case 4:

            case 5:

            default:
                return applyOperation(((Boolean) o1).booleanValue(), ((Boolean) o2).booleanValue(), (Continuation) o3);
        }
    }
}
