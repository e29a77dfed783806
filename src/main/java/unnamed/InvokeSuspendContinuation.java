/*
 * Continuation for AccountService.fetchAccounts: invokeSuspend stores the incoming result in
 * this$0InternalRequest, sets the sign bit of the state integer, and re-enters fetchAccounts with
 * a null argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeSuspendContinuation extends ContinuationImpl {
    public final AccountService this$0;
    public int this$0ConnectorAndMessageDispatcher;
    public Object this$0InternalRequest;

    public InvokeSuspendContinuation(AccountService accountService, Continuation continuation) {
        super(continuation);
        this.this$0 = accountService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0InternalRequest = obj;
        this.this$0ConnectorAndMessageDispatcher |= Integer.MIN_VALUE;
        return this.this$0.fetchAccounts(null, this);
    }
}
