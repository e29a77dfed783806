/*
 * Continuation state for HeartbeatService.execute, holding the label and the result the call is
 * resumed with.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallState extends ContinuationImpl {
    public Object result;
    public int label;
    public final HeartbeatService returnThis;

    public SuspendingCallState(HeartbeatService heartbeatService, Continuation continuation4) {
        super(continuation4);
        this.returnThis = heartbeatService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, and execute is re-entered with this object and a null first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.returnThis.execute(null, this);
    }
}
