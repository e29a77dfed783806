/*
 * Continuation for the suspending reportUserIdentity call on RegistrationFlow. Its L$ and Z$
 * fields keep locals across suspension, and label tracks the resume point.
 */
package unnamed;

import com.api.feature.analytics.reporters.ReporterApi;
import kotlin.coroutines.Continuation;

public final class ReporterContinuation2 extends RestartableContinuation {
    public RegistrationFlow L$0;
    public ReporterApi L$1;
    public PendingReport L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    public final RegistrationFlow this$0;

    public ReporterContinuation2(RegistrationFlow reporterCore2, Continuation continuation2) {
        super(continuation2);
        this.this$0 = reporterCore2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters reportUserIdentity with false and this same
        // continuation object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reportUserIdentity(false, this);
    }
}
