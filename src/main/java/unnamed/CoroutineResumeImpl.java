/*
 * Continuation that stores the resumed value in result and sets the top bit of label. It then
 * re-enters the owning CollectBlock's invokeSuspend and passes itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumeImpl extends ContinuationImpl {

    public final CollectBlock owner;

    public CoroutineResumeImpl(CollectBlock bodyBlock, Continuation completion){
        super(completion);
        this.owner = bodyBlock;
    }

    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;

        return this.owner.invokeSuspend((Object)null, this);
    }
}
