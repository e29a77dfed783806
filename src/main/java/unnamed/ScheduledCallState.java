/*
 * Holds the suspended state of ScheduledOwner.execute: the label, the resume result and values
 * saved across a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduledCallState extends ContinuationImpl {
    public Object result;
    public Object savedValue;
    public int label;
    public Object pendingValue;
    public ScheduledArg scheduledArg;
    public final ScheduledOwner returnThis;

    public ScheduledCallState(ScheduledOwner scheduledOwner, Continuation continuation4) {
        super(continuation4);
        this.returnThis = scheduledOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this state as being resumed, then execute is re-entered with
        // it to continue from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.returnThis.execute(null, this);
    }
}
