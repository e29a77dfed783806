/*
 * Keeps the suspended state of DepositWebController.handlePageLoaded: its fields hold values
 * across suspension, and invokeSuspend routes each resumption back to the same controller.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.webkit.WebView;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlePageLoadedContinuation extends ContinuationImpl {
    public DepositWebController owner;
    public String tag;
    public Object result;
    public int stateBits;
    public final DepositWebController host;
    public Object resultValue;
    public WebView webView;
    public Object[] spilledLocals;

    /**
     * host is the controller whose method gets resumed; the continuation argument is the caller
     * that ContinuationImpl completes.
     */
    public HandlePageLoadedContinuation(DepositWebController depositWebController, Continuation continuation) {
        super(continuation);
        host = depositWebController;
    }


    @Override
    public final Object invokeSuspend(Object outcome) {
        // Stores the resumed value, marks the state as resumed and re-enters the suspended call.
        this.resultValue = outcome;
        // Only the sign bit is set, so the lower bits of stateBits keep their value.
        this.stateBits |= Integer.MIN_VALUE;
        // Re-enters on host with null for both leading arguments and this continuation last.
        return host.handlePageLoaded(null, null, this);
    }
}
