/*
 * Saved state for the suspending AppImpl.fetchSubId call: on resumption it records the result,
 * flags the label and calls fetchSubId again with itself, which lets that method continue from the
 * stored label.
 */
package unnamed;

import com.robot.iq.AppImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppSuspendState extends ContinuationImpl {
    public AppImpl appImpl;
    public int label;
    public final AppImpl owner;
    public Object result;

    public AppSuspendState(AppImpl appImpl, Continuation continuation) {
        super(continuation);
        this.owner = appImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return AppImpl.fetchSubId(this.owner, this);
    }
}
