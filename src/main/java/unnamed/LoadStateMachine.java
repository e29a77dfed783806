/*
 * Continuation for the suspending LoadSession.load. On resumption, invokeSuspend records the
 * result, flags the resumption and calls load again with itself. The public fields give load
 * storage that outlives a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateMachine extends ContinuationImpl {
    public LoadSession owner;
    public Object result;
    public boolean started;
    public int resultFlags;
    public String tag;
    public ResultHolder primaryDispatcher;
    public ResultHolder dispatcher;
    public ComponentFactory request;
    public ResultHolder cancelled;
    public LoadState phase;
    public LoadLatch latch;
    public final LoadSession session;

    public LoadStateMachine(LoadSession loadSession, Continuation continuation4) {
        super(continuation4);
        this.session = loadSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of resultFlags marks this call as a resumption.
        resultFlags |= 0x80000000;
        // Re-enters load with only the session and this continuation supplied; the other
        // parameters are passed as null or false.
        return LoadSession.load(session, null, null, null, false, null, this);
    }
}
