/*
 * Coroutine state for the reporter's suspending recordDailyEvent call, with fields that keep
 * values across suspension points until the awaited result resumes the call.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import com.google.gson.Gson;

import java.text.DateFormat;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JsonParsingContinuation extends ContinuationImpl {
    public String json;
    public BaseProperty target;
    public AnalyticsEvent source;
    public boolean initialized;
    public long timestamp;
    public Gson gson;
    public DateFormat dateFormat;
    public final AnalyticsReporterImpl reporter;
    public AnalyticsReporterImpl owner;
    public Object result;
    public int label;

    public JsonParsingContinuation(AnalyticsReporterImpl analyticsReporterImpl, Continuation continuation) {
        super(continuation);
        this.reporter = analyticsReporterImpl;
    }

    @Override
    // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On each resume the awaited value is stored in result, the sign bit of label is set, and
        // recordDailyEvent is re-entered with null arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.recordDailyEvent(null, null, this);
    }
}
