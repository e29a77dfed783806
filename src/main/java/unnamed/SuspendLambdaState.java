package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendLambdaState extends DbUZprL0PuBvyg8Kxlp65Fgvb {
    public final CapturedState12 owner;
    public int label;
    public Object result;

    public SuspendLambdaState(CapturedState12 capturedState12, Continuation continuation) {
        super(continuation);
        this.owner = capturedState12;
    }

    @Override
    public final Object DdxAW9gXcAgDW8dIZ6547YcMwq7a(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
