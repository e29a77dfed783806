/*
 * Continuation object used when TradingViewModel.buildDealEvent suspends. Its many public fields
 * give that method room to keep values between suspension and resumption. When the coroutine
 * machinery resumes this object, invokeSuspend records the result and calls buildDealEvent again
 * with this object.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallbackContinuation extends ContinuationImpl {
    public String name;
    public int state;
    public Object value;
    public double doubleValue;
    public long longValue;
    public Object item;
    public Context context;
    public Object entry;
    public boolean cancelled;
    public String text;
    public Object result;
    public boolean flag;
    public Object input;
    public String label;
    public String key;
    public String code;
    public String title;
    public String message;
    public final TradingViewModel repository;

    public CallbackContinuation(TradingViewModel repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sets the top bit of state and leaves the lower bits intact before this object is handed
        // back to buildDealEvent.
        this.state |= 0x80000000;
        TradingViewModel viewModel = this.repository;
        // The other arguments are null and 0L, and the result, which may be a suspension marker,
        // is returned unchanged.
        return viewModel.buildDealEvent(null, null, 0L, null, this);
    }
}
