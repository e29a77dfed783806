/*
 * Continuation frame for EncoderBlock.encode, with fields for a saved encoder, a serializer, a
 * charset and the resumed result. On resumption it re-enters encode with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.nio.charset.Charset;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.serialization.KSerializer;

public final class EncodingContinuation extends ContinuationImpl {

    public EncoderBlock savedEncoder;
    public final EncoderBlock encoder;
    public KSerializer serializer;
    public Charset charset;
    public Object result;
    public int resultState;

    public EncodingContinuation(EncoderBlock encoder, Continuation continuation) {
        super(continuation);
        this.encoder = encoder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit and keeps resultState's lower bits. It then calls encode again with
        // null arguments and this continuation.
        this.resultState |= Integer.MIN_VALUE;
        return encoder.encode(null, null, null, this);
    }
}
