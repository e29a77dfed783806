/*
 * Continuation frame for ResumableBlock: on resumption it stores the result, sets the sign bit of
 * resultState and re-enters the block's invokeSuspend with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation9 extends ContinuationImpl {

    public Object result;
    public int resultState;
    public final ResumableBlock block;

    public ResultContinuation9(ResumableBlock block, Continuation completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultState |= Integer.MIN_VALUE;
        return block.invokeSuspend(null, this);
    }
}
