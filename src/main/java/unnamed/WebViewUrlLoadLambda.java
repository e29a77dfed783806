/*
 * Coroutine body that loads a stored URL into the holder's web view. invoke calls create to bind a
 * fresh copy to the given continuation, then runs invokeSuspend, which loads the URL when a web
 * view is present and returns Unit.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class WebViewUrlLoadLambda extends SuspendLambdaBase implements Function2 {
    public final SocialLoginWebView holder;
    public final String url;

    public WebViewUrlLoadLambda(SocialLoginWebView socialLoginWebView, String url, Continuation continuation) {
        super(2, continuation);
        this.holder = socialLoginWebView;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries the same holder and URL, so each run targets whatever web view the
        // holder has at that moment.
        return new WebViewUrlLoadLambda(this.holder, this.url, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WebViewUrlLoadLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WebView webView;
        ResultKt.throwOnFailure(obj);
        webView = this.holder.webView;
        // When the holder has no web view yet, nothing is loaded and the result is null rather
        // than Unit.
        if (webView == null) {
            return null;
        }
        webView.loadUrl(this.url);
        return Unit.INSTANCE;
    }
}
