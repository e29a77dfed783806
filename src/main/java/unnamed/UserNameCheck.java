/*
 * Two-argument suspend lambda that takes a CommonUser and returns a Boolean about its currency
 * code. invoke builds a fresh instance through create, which stores the user in currentUser, then
 * runs invokeSuspend with Unit. Each call therefore works on its own instance rather than a shared
 * one.
 */
package unnamed;

import com.api.core.backend.repositories.user.models.common.CommonUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class UserNameCheck extends SuspendLambda implements Function2 {

    public Object currentUser;

    public UserNameCheck(Continuation completion) {
        super(2, completion);
    }

    @Override
    @NotNull
    public final Continuation create(Object value, @NotNull Continuation completion) {
        UserNameCheck userNameCheck = new UserNameCheck(completion);
        userNameCheck.currentUser = value;
        return userNameCheck;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the user is read.
        ResultKt.throwOnFailure($result);
        // A value that is not a CommonUser fails this cast, and a null user throws at
        // getCurrencyCode; the lookup runs first, and a non-null lookup skips the length check.
        CommonUser user = (CommonUser) this.currentUser;
        // true only when the lookup yields nothing and the code is not empty
        return kotlin.text.kuP5J8HU7LuaYbu2qPMod8yF.ld4eTwWuZGQkWyEqMjj19z(user.getCurrencyCode()) == null
                && user.getCurrencyCode().length() > 0;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UserNameCheck) this.create((CommonUser) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
