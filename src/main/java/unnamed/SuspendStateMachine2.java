/*
 * Continuation frame for AppDataRepository.onStart. L$0 keeps a StartState across the suspension,
 * label records where onStart resumes, and invokeSuspend stores the result and re-enters onStart
 * with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine2 extends ContinuationImpl {
    public final AppDataRepository this$0;
    public StartState L$0;
    public int label;
    public Object result;

    public SuspendStateMachine2(AppDataRepository appDataRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = appDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this frame as resumed, so onStart reuses it.
        this.label |= 0x80000000;
        return this.this$0.onStart(this);
    }
}
