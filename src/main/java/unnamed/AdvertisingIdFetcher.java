/*
 * Coroutine body that looks up the device's advertising ID and returns it as a String, or null
 * when none is found or the lookup throws. create makes a fresh instance holding the collector and
 * scope; invoke builds one that way and runs invokeSuspend with Unit, which finishes in one pass
 * without suspending.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class AdvertisingIdFetcher extends SuspendLambdaBase implements Function2 {
    public Object scope;
    public final IdentityCollector identityCollector;

    public AdvertisingIdFetcher(IdentityCollector identityCollector, Continuation continuation4) {
        super(2, continuation4);
        this.identityCollector = identityCollector;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation4) {
        AdvertisingIdFetcher advertisingIdFetcher = new AdvertisingIdFetcher(this.identityCollector, continuation4);
        // Each create call returns its own instance, so a stored scope is never shared between
        // runs.
        advertisingIdFetcher.scope = obj;
        return advertisingIdFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdvertisingIdFetcher advertisingIdFetcher = (AdvertisingIdFetcher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return advertisingIdFetcher.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, outside the try, so it is not turned into a
        // null.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        IdentityCollector identityCollector = this.identityCollector;
        try {
            CoroutineDispatchers3.Companion companion = CoroutineDispatchers3.Companion;
            // The Context is taken from the collector's provider on each run; the advertising ID
            // lookup blocks the calling thread.
            String id = AdvertisingIdClient.getAdvertisingIdInfo((Context) identityCollector.contextProvider.invoke()).getId();
            if (id != null) {
                return id;
            }
        } catch (Throwable th) {
            CoroutineDispatchers3.Companion companion2 = CoroutineDispatchers3.Companion;
            // The failure is wrapped but dropped, so every error reaches the caller only as a null
            // result.
            ResultKt.createFailure(th);
        }
        return null;
    }
}
