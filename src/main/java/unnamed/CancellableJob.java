/*
 * Contract for a cancellable continuation: cancel it with a cause, resume it with or without a
 * completion callback, or try to resume it through tokens.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CancellableJob extends Continuation2 {
    boolean cancelWithCause(Throwable t);
    void invokeOnCompletion(Object value, Function1 onResult);
    void resume(Object value);
    ResumeToken tryResume(Object value, Function1 onResult);
    boolean isCancelled();
    void dispatchResume(CoroutineContextElement context, Object value);
    ResumeToken tryResumeWithException(Throwable t);
}
