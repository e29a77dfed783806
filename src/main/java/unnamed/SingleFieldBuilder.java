/*
 * A suspend-function continuation that, when resumed, stores the result, sets the highest bit of
 * presenceBits and calls verify(false, this) on the handler again to continue.
 */
package unnamed;

public final class SingleFieldBuilder extends ResumableContinuation {
    public VerificationResultHandler owner;
    public int presenceBits;
    public boolean done;
    public Object pendingValue;
    public final VerificationResultHandler builder;

    public SingleFieldBuilder(VerificationResultHandler verificationResultHandler, CallerContinuation continuation) {
        super(continuation);
        this.builder = verificationResultHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingValue = obj;
        // Integer.MIN_VALUE sets only the sign bit, leaving the other bits as they were.
        this.presenceBits |= Integer.MIN_VALUE;
        return this.builder.verify(false, this);
    }
}
