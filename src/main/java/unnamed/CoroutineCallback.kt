/*
 * Adapts an OkHttp asynchronous call to a CancellableContinuation: a response resumes it normally,
 * and an IOException resumes it exceptionally unless the call was cancelled. Invoking the object
 * as a function cancels the call.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class CoroutineCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit
{
    override fun invoke(throwable: Throwable?)
    {
        try
        {
            // Any error from cancelling is swallowed, so invoking never throws.
            call.cancel()
        } catch (ignored: Throwable)
        {
        }
    }

    override fun onFailure(call: Call, e: IOException)
    {
        // Don't resume the continuation if the call was cancelled.
        if (call.isCanceled())
        {
            return
        }
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response)
    {
        continuation.resume(response)
    }
}
