/*
 * Suspension state for StartupCoordinator.showConnectionError, which keeps the owner, the
 * CommonError, the label and the last resumed value between resumptions.
 */
package unnamed;

import com.api.core.backend.domain.models.resultModels.CommonError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowConnectionErrorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public StartupCoordinator owner;
    public CommonError error;
    public final StartupCoordinator owner2;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label, then calls showConnectionError with a null error and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.showConnectionError(null, this);
    }
    
    public ShowConnectionErrorContinuation(final StartupCoordinator owner2, final Continuation continuation4) {
        super(continuation4);
        this.owner2 = owner2;
    }
}
