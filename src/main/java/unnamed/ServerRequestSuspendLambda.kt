/*
 * Runs one request to a chosen server as a suspend lambda. It builds a request to the server's URL
 * with an origin header, then connects through a listener given the cookies and a cancellable
 * continuation. It completes with the string that the listener resumes that continuation with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.api.core.backend.repositories.app_data.models.CommonServer
import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.Continuation

class ServerRequestSuspendLambda(val client: ServerSelector, val server: CommonServer, val cookies: List<Cookie>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    /**
     * The holder wraps this coroutine's intercepted continuation. initCancellability comes before
     * getResult so that cancelling the caller's job reaches the holder.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val holder = CancellableContinuationImpl<String>(intercepted(), 1)
        holder.initCancellability()
        val frame = ServerConnectionListener(server, holder, cookies)
        HttpRequestBuilder().run {
            this.url(server.url())
            this.addHeader("origin", "https://broker.example")
            build()
        }.let {
            HttpClient().connect(it, frame)
        }
        // Suspends until the listener resumes the holder
        return holder.getResult()
    }

    override fun create(o: Any?, completion: Continuation<*>): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        return ServerRequestSuspendLambda(client, server, cookies, completion as Continuation<Any?>)
    }

    /**
     * Ignores the first argument and runs a fresh instance with the same client, server and
     * cookies.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return ServerRequestSuspendLambda(client, server, cookies, o1 as Continuation<Any?>).invokeSuspend(Unit)
    }

}
