/*
 * Holds the suspended state of RegisterAndLoginUseCase.buildRegisterRequest: the string and owner
 * fields keep values across suspension, result takes the value it resumes with, and label records
 * the step to continue from.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BuildRequestContinuation extends ContinuationImpl {
    public final RegisterAndLoginUseCase owner2;
    public RegisterAndLoginUseCase owner;
    public String key;
    public String tag;
    public String separator;
    public String suffix;
    public String prefix;

    public Object result;
    public int label;

    public BuildRequestContinuation(RegisterAndLoginUseCase registerAndLoginUseCase, Continuation continuation) {
        super(continuation);
        this.owner2 = registerAndLoginUseCase;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters buildRegisterRequest with this object, so the call goes on from the saved step
        // and does not start anew.
        return this.owner2.buildRegisterRequest(this);
    }
}
