/*
 * Continuation object used when ReviewDialogPolicy.updateOpeningState suspends. On resumption it
 * stores the result and re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public ReviewDialogPolicy next;
    public Boolean boolResult;
    public final ReviewDialogPolicy owner;

    public ResumeContinuation(ReviewDialogPolicy owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits before re-entry.
        this.label |= 0x80000000;
        // Null is passed as the first argument, and the outcome is returned unchanged.
        return this.owner.updateOpeningState(null, this);
    }
}
