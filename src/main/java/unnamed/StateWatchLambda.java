package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Coroutine body that clears the first flag of the holder's state once and completes; it never
 * suspends, so it returns Unit directly.
 */
public final class StateWatchLambda extends SuspendLambdaBase implements Function2 {
    public final ExportViewModel holder;

    public StateWatchLambda(ExportViewModel holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateWatchLambda(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StateWatchLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.holder._hintState;
        // Retry until the state is swapped for a copy whose first flag is false.
        while (true) {
            Object value = mutableStateFlow.getValue();
            TimerState stateValue = (TimerState) value;
            // The copy keeps the text from the current value; a failed compareAndSet
            // means another writer changed the state, so the loop rereads and tries again.
            if (mutableStateFlow.compareAndSet(value, stateValue.copy(false, stateValue.getText()))) {
                return Unit.INSTANCE;
            }
        }
    }
}
