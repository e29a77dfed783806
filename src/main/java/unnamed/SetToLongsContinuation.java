/*
 * On resumption, stores the incoming value in result and sets the top bit of stateFlags. It then
 * calls callback.invoke with a null first argument and itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetToLongsContinuation extends ContinuationImpl {

    public final SuspendingCallback callback;

    public Object result;

    public int stateFlags;

    public SetToLongsContinuation(SuspendingCallback suspendingCallback, Continuation continuation) {
        super(continuation);
        callback = suspendingCallback;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        stateFlags |= 0x80000000;
        return callback.invoke(null, this);
    }

}
