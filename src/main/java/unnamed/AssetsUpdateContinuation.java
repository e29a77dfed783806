/*
 * Two-argument suspend lambda bound to a CryptoAssetRepository. Called with a list of assets, it
 * wraps them in CommonAssets with an empty second list and passes them to the app data asset
 * repository's updateAssets. Each invoke builds a fresh instance through create, so every call
 * holds its own list.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.api.core.backend.repositories.assets.models.CommonAssets;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class AssetsUpdateContinuation extends SuspendLambda implements Function2 {
    public Object assetList;
    public final CryptoAssetRepository owner;

    public AssetsUpdateContinuation(CryptoAssetRepository repository, Continuation continuation) {
        super(2, continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so no update happens on a failed resume.
        ResultKt.throwOnFailure(value);
        List assets = (List) this.assetList;
        this.owner.appData.assetRepository.updateAssets(new CommonAssets(assets, EmptyLists.EMPTY));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object list, Continuation continuation) {
        AssetsUpdateContinuation assetsUpdateContinuation = new AssetsUpdateContinuation(this.owner, continuation);
        assetsUpdateContinuation.assetList = list;
        return assetsUpdateContinuation;
    }

    @Override
    public final Object invoke(Object list, Object obj) {
        // Runs the body straight away on the new instance; it returns Unit unless a failure is
        // rethrown.
        return ((AssetsUpdateContinuation) create((List) list, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
