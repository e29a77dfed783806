/*
 * Holds the state of a suspended call to LegalLinksPresenter.handleRegisterResult. On resume,
 * invokeSuspend stores the incoming result and sets the sign bit of label. It then calls
 * handleRegisterResult again with null arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterResultContinuation extends ContinuationImpl {

    public LegalLinksPresenter viewModel;
    public Object result;
    public int label;
    public final LegalLinksPresenter owner;

    public RegisterResultContinuation(LegalLinksPresenter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the state machine as resumed before calling back into the owner.
        this.label |= Integer.MIN_VALUE;
        return owner.handleRegisterResult(null, null, this);
    }
}
