/*
 * Suspend lambda of two arguments that takes a WebSocketState and reports whether it is one of
 * four end states. invoke builds a fresh instance through create, which stores the state in L$0,
 * and then runs invokeSuspend with Unit. invokeSuspend rethrows a failed result before it reads
 * the stored state, and its boolean answer is boxed.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/* Predicate that is true once the connection has closed or failed. */
public final class ConnectionState$waitWhileConnected$1 extends SuspendLambda implements Function2 {
    /**
     * Holds the state given to create; invokeSuspend reads it back.
     */
    public Object L$0;

    public ConnectionState$waitWhileConnected$1(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectionState$waitWhileConnected$1 socketState$waitWhileConnected$1 = new ConnectionState$waitWhileConnected$1(continuation);
        socketState$waitWhileConnected$1.L$0 = obj;
        return socketState$waitWhileConnected$1;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConnectionState$waitWhileConnected$1) create((WebSocketState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WebSocketState state = (WebSocketState) this.L$0;
        // Any other state, such as CONNECT, PROGRESS or RECONNECT, yields false.
        return state == WebSocketState.CLOSE
                || state == WebSocketState.FAILED
                || state == WebSocketState.FAILED_ONCE
                || state == WebSocketState.FAILED_WS_MESSAGE;
    }
}
