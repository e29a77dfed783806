/*
 * Resume frame for a ResumableBlock: it saves the value it is resumed with, marks label by setting
 * its sign bit, and calls owner.invokeSuspend again with itself as continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableFrameAlt extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResumableBlock owner;

    public ResumableFrameAlt(ResumableBlock resumableBlock, Continuation continuation) {
        super(continuation);
        this.owner = resumableBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
