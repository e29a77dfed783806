/*
 * Coroutine body for a TradingSettingsViewModel. It looks up the trading-time bottom sheet under
 * the trading-assets tag and sets that sheet's loading state to false, finishing without
 * suspending.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class LoadTradingAssetsContinuation extends SuspendLambdaBase implements Function2 {
    public final TradingSettingsViewModel scope;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        TradingSettingsViewModel outer = this.scope;
        PrefsA callbacks = outer.callbacks;
        // The cast throws ClassCastException if the registry is not a DialogFragmentRegistry.
        FragmentProviderRegistry registry = (DialogFragmentRegistry) callbacks.registry;
        // Dereferencing registry makes a null registry fail here with NullPointerException.
        registry.getClass();
        // The fragment is found by its class together with the TRADING_ASSETS tag value.
        DialogScreen dialog = registry.getFragment(TradingTimeBottomSheet.class, ScreenTag.TRADING_ASSETS.getValue());
        callbacks.loadingState.set(dialog, false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call creates a new instance bound to the same view model and runs it at once with
        // Unit. The scope argument is not kept.
        LoadTradingAssetsContinuation completion = (LoadTradingAssetsContinuation) create(
                (CoroutineScope) coroutineScope, (Continuation) continuation);
        return completion.invokeSuspend(Unit.INSTANCE);
    }

    public LoadTradingAssetsContinuation(TradingSettingsViewModel tradingSettingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.scope = tradingSettingsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the view model carries over.
        return new LoadTradingAssetsContinuation(this.scope, continuation);
    }
}
