package unnamed;

/**
 * Continuation wrapper
 */
public final class ResumableContinuation4 extends SuspendStep {
    public final ValueForwarder owner;
    public Object result;
    public int label;

    public ResumableContinuation4(final ValueForwarder channelFlowOperatorImpl, final ResumeCallback continuation) {
        super(continuation);

        owner = channelFlowOperatorImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the lower bits. Then it re-enters transform with
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;

        return owner.transform(null, this);
    }
}
