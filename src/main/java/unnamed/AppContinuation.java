/*
 * Continuation for the suspending AppImpl.handleFirstStart. On resume it stores the incoming
 * result and flags the label, then re-enters that function with itself so the function's state
 * machine continues from its saved step.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.robot.iq.AppImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppContinuation extends ContinuationImpl {
    public final AppImpl app;
    public AppImpl cachedApp;
    public int label;
    public Object result;

    public AppContinuation(AppImpl app, Continuation continuation) {
        super(continuation);
        this.app = app;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit flags that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return AppImpl.handleFirstStart(this.app, this);
    }
}
