/*
 * Single-argument suspend lambda that captures a CommonAccount and yields its getId() boxed as a
 * Long. invoke treats its argument as a continuation, builds a fresh copy bound to it through
 * create, and runs invokeSuspend with Unit. invokeSuspend calls throwOnFailure first, so a failed
 * result is rethrown before the id is read.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.api.core.backend.domain.models.responseModels.CommonAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class AccountTimestampLambda extends SuspendLambdaBase implements Function1 {
    public final CommonAccount account;

    public AccountTimestampLambda(CommonAccount commonAccount, Continuation completion) {
        super(1, completion);
        this.account = commonAccount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((AccountTimestampLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        long id = account.getId();
        return new Long(id);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new AccountTimestampLambda(account, completion);
    }
}
