/*
 * Continuation for the suspending RegistrationFlow.handleLogin: invokeSuspend stores the value it
 * is resumed with, flags the resumption in resultFlags and calls handleLogin again with itself.
 * The public mutable fields give that method storage that outlives a suspension.
 */
package unnamed;

import com.api.core.backend.repositories.user.models.common.CommonShortUser;
import com.api.feature.analytics.reporters.ReporterApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnalyticsReportContinuation extends ContinuationImpl {
    public RegistrationFlow pendingScheduler;
    public String key;
    public int resultFlags;
    public CommonShortUser user;
    public AnalyticsEvent event;
    public ReporterApi reporter;
    public Object result;
    /**
     * The flow whose handleLogin is re-entered; it is fixed at construction, unlike
     * pendingScheduler.
     */
    public final RegistrationFlow scheduler;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of resultFlags marks this call as a resumption rather than a first call.
        resultFlags |= 0x80000000;
        return scheduler.handleLogin(this);
    }

    public AnalyticsReportContinuation(RegistrationFlow registrationFlow,
            Continuation continuation4) {
        super(continuation4);
        this.scheduler = registrationFlow;
    }
}
