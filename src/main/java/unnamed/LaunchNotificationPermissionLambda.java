/*
 * Coroutine body that launches the notification permission request of the fragment it was created
 * for. The permission it requests comes from that fragment's use case.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class LaunchNotificationPermissionLambda extends SuspendLambdaBase implements Function2 {
    public final NotificationsPermissionFragment source;

    /**
     * Arity 2 matches invoke, which receives a scope and a continuation.
     */
    public LaunchNotificationPermissionLambda(NotificationsPermissionFragment notificationsPermissionFragment, Continuation continuation) {
        super(2, continuation);
        this.source = notificationsPermissionFragment;
    }

    /**
     * Builds a fresh instance for each start, bound to the same fragment; the scope argument is
     * not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchNotificationPermissionLambda(this.source, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchNotificationPermissionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        NotificationsPermissionFragment notificationsPermissionFragment = this.source;
        androidx.activity.result.ActivityResultLauncher signInLauncher = notificationsPermissionFragment.permissionLauncher;
        // A null launcher skips the request silently. The body has no suspension point, so it
        // always finishes in one step with Unit.
        if (signInLauncher != null) {
            signInLauncher.launch(notificationsPermissionFragment.notificationsPermissionUseCase.getPermission());
        }
        return Unit.INSTANCE;
    }
}
