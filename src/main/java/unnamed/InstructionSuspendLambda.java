/*
 * Coroutine body that opens the instruction screen as a dialog: it asks the host's dialog registry
 * for the ProfileFragment registered under the INSTRUCTION screen name and hands it to the router.
 * Each invoke builds a fresh instance through create, carrying over the same host, and runs it
 * once with Unit as the resumed result.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class InstructionSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final ScreenP host;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DialogNavigation dialogNavigation = this.host.callbacks;
        // The cast throws ClassCastException for any other provider type, and the getClass call
        // below throws NullPointerException when the provider is null.
        FragmentProviderRegistry registry = (DialogFragmentRegistry) dialogNavigation.dialogScreensProvider;
        registry.getClass();
        DialogScreen fragment = registry.getFragment(ProfileFragment.class, ScreenName.INSTRUCTION.getValue());
        dialogNavigation.router.showDialog(fragment, false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstructionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public InstructionSuspendLambda(ScreenP screenP, Continuation continuation4) {
        super(2, continuation4);
        this.host = screenP;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation4) {
        return new InstructionSuspendLambda(this.host, continuation4);
    }
}
