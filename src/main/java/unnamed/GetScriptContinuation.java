/*
 * Suspension state for WebViewScriptsManager.getScript, resumed by calling getScript again with
 * null, false and this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetScriptContinuation extends ContinuationImpl {
    public final WebViewScriptsManager owner;
    /**
     * Slots for values kept across the suspension; nothing in this class writes them.
     */
    public String tag;
    public WebViewScriptsManager delegate;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = Integer.MIN_VALUE | this.label;
        return owner.getScript(null, false, this);
    }

    public GetScriptContinuation(WebViewScriptsManager webViewScriptsManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = webViewScriptsManager;
    }
}
