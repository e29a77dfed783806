/*
 * Holds the suspended state of a FlowKt.collectUntil call: the resume result, label bits and the
 * collector, holder and block kept across suspension. invokeSuspend records the result and calls
 * collectUntil again with this object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowKt;

public final class SuspendContinuation9 extends ContinuationImpl {
    public Object result;

    public int labelBits;

    public UntilFlowCollector completion;

    public ResultHolder context;

    public Function2 block;

    public SuspendContinuation9(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value or failure for the re-entered call to read.
        this.result = result;
        // sign bit marks this call as a resumption of the suspended state machine
        labelBits |= 0x80000000;
        // Null fills the first two arguments, and this object is the continuation.
        return FlowKt.collectUntil(null, null, this);
    }
}
