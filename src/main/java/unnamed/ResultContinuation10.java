/*
 * Resumption state for SuccessRegisterUseCaseImpl.register: on resume it saves the incoming result
 * in value and re-enters register with its owner and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation10 extends ContinuationImpl {
    public SuccessRegisterUseCaseImpl callback;
    public final SuccessRegisterUseCaseImpl owner;
    public int label;
    public Object value;

    public ResultContinuation10(SuccessRegisterUseCaseImpl successRegisterUseCase2, Continuation continuation) {
        super(continuation);
        this.owner = successRegisterUseCase2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the sign bit is set and the lower bits survive, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return SuccessRegisterUseCaseImpl.register(this.owner, this);
    }
}
