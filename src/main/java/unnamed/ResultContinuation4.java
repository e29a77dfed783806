/*
 * Holds the state of one suspended call on a SuspendingCallback: on resume it stores the result
 * and calls the owner's invoke again, with this continuation and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendingCallback owner;

    public ResultContinuation4(SuspendingCallback callback, Continuation completion) {
        super(completion);
        this.owner = callback;
    }

    public final Object DdxAW9gXcAgDW8dIZ6547YcMwq7a(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the low bits, so for example label 2 becomes
        // Integer.MIN_VALUE plus 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        return DdxAW9gXcAgDW8dIZ6547YcMwq7a($result);
    }
}
