/*
 * Holds the suspended state of HistoryCandlesService.requestCandlesWithTimeFrame. The fields keep
 * the values that must survive across suspension points. invokeSuspend re-enters that method with
 * this object so it can carry on where it stopped.
 */
package unnamed;

import com.api.core.backend.domain.models.resultModels.CommonResult;
import kotlin.coroutines.Continuation;

public final class CommonResultContinuation extends SuspendContinuation {
    public String symbol;
    public long startTime;
    public long endTime;
    public Long nextTime;
    public boolean refresh;
    public int timeFrame;
    public int offset;
    public Object result;
    public HistoryCandlesService scope;
    public final HistoryCandlesService service;
    public int label;
    public CommonResult previousResult;
    public CommonResult latestResult;

    public CommonResultContinuation(HistoryCandlesService historyCandlesService, Continuation continuation) {
        super(continuation);
        this.service = historyCandlesService;
    }

    @Override // unnamed.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so the method takes its saved state from this
        // object instead of building a new continuation.
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments are placeholders; on resume the real values come from the
        // fields above.
        return HistoryCandlesService.requestCandlesWithTimeFrame(this.service, null, 0L, 0L, 0, false, 0, this);
    }
}
