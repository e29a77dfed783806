/*
 * Continuation object for a suspending readBytes call on ChannelState. Each time the coroutine
 * resumes, invokeSuspend stores the incoming result, sets a flag bit in label and calls readBytes
 * again with this object. The public fields let that method keep a channel, a byte array, an index
 * and a length across suspensions.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ByteArrayContinuation extends ContinuationImpl {
    /**
     * The ChannelState whose readBytes is re-entered on every resume; it is fixed at construction.
     */
    public final ChannelState channel;
    public ChannelState savedChannel;
    public int label;
    public Object value;
    public byte[] bytes;
    public int index;
    public int length;

    public ByteArrayContinuation(ChannelState channelState, Continuation continuation) {
        super(continuation);
        this.channel = channelState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets only the sign bit and keeps the lower bits of label, so any state number already
        // stored survives.
        this.label |= Integer.MIN_VALUE;
        // Placeholder arguments (null, 0, 0) are passed, and this object is the continuation, so
        // readBytes gets its working values from here.
        return this.channel.readBytes(null, 0, 0, this);
    }
}
