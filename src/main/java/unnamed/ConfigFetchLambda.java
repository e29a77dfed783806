/*
 * A one-argument Kotlin suspend lambda that yields the captured config's isShow() value. invoke
 * asks create for a fresh copy bound to the given continuation, then runs that copy's body at once
 * with Unit.
 */
package unnamed;

import com.api.core.backend.repositories.app_data.models.CommonConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ConfigFetchLambda extends SuspendLambdaBase implements Function1 {
    public final CommonConfig config;

    public ConfigFetchLambda(CommonConfig commonConfig, Continuation continuation) {
        super(1, continuation);
        this.config = commonConfig;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, so the body only runs on success.
        ResultKt.throwOnFailure(result);
        // Lambda表达式实际的代码执行代码块
        return this.config.isShow();
    }

    @Override
    public final Object invoke(Object continuation) {
        ConfigFetchLambda lambda = (ConfigFetchLambda) this.create((Continuation) continuation);
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ConfigFetchLambda(config, continuation);
    }
}
