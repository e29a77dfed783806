/*
 * Suspension state for ChannelState.writeBytes, which keeps the data array, offset, length, owner,
 * label and last resumed value between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BytesContinuation extends ContinuationImpl {
    public byte[] data;
    public Object result;
    public int label;
    public final ChannelState channel;
    public int length;
    public int offset;
    public ChannelState owner;
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label, then calls writeBytes again with null, 0, 0 and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.channel.writeBytes(null, 0, 0, this);
    }

    public BytesContinuation(final ChannelState channel, final Continuation continuation4) {
        super(continuation4);
        this.channel = channel;
    }
}
