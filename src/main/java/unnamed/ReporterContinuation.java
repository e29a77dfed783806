/*
 * Continuation for RegistrationFlow.syncUserState. Each resume stores the result, sets the top bit
 * of label and re-enters syncUserState with this object. The event, savedFlow and reporter fields
 * let that method keep a ReportEvent, a flow and a ReporterApi between suspensions.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import com.api.feature.analytics.reporters.ReporterApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReporterContinuation extends ContinuationImpl {
    public final RegistrationFlow registrationFlow;
    public ReportEvent event;
    public RegistrationFlow savedFlow;
    public int label;
    public Object value;
    public ReporterApi reporter;

    public ReporterContinuation(RegistrationFlow registrationFlow, Continuation continuation) {
        super(continuation);
        this.registrationFlow = registrationFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the sign bit changes, so the lower bits of label are preserved across the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.registrationFlow.syncUserState(this);
    }
}
