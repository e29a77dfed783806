/*
 * Holds the continuation state for the suspending checkDestination call, including the
 * destination, result and label kept across suspension. On resumption it re-enters
 * checkDestination with itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import com.api.core.backend.domain.models.requestModels.CaptchaDestination;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation18 extends ContinuationImpl {
    public CaptchaDestination destination;
    public final IsCaptchaRequiredUseCase outer;
    public Object result;
    public int label;

    public SuspendContinuation18(IsCaptchaRequiredUseCase isCaptchaRequiredUseCase, Continuation continuation) {
        super(continuation);
        this.outer = isCaptchaRequiredUseCase;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label so the callee treats this call as a resume, not a
        // fresh start, and null is passed as the destination argument.
        this.label |= Integer.MIN_VALUE;
        return IsCaptchaRequiredUseCase.checkDestination(this.outer, null, this);
    }
}
