/*
 * Runs one of several behaviours chosen by caseIndex and reads the three captured values
 * differently in each case. invoke picks the case and casts its argument. Cases 0, 1, 3 and 8, and
 * any index below 0 or above 8, pass the argument as a cause to handleCause, which branches on the
 * same index again. Cases 4 and 5 go to ActionDialogLambda, and cases 2, 6 and 7 are handled
 * inline. Case 2 returns whatever LoaderState.applyResult returns, and every other case returns
 * Unit.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.EmptyCoroutineContext
import com.fensanix.sdk.model.pojo.message.ClientMessage
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import okio.BufferedSource

/**
 * Body shared by several captured lambdas; [caseIndex] selects the behaviour and
 * the three captured values are read according to the selected case.
 */
class CoroutineBranchLambda(
    val caseIndex: Int,
    val target: Any?,
    val owner: Any?,
    val callback: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The cast of p1 must match the current caseIndex. An argument of the wrong type fails with a
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                handleCause(p1 as Throwable?)
                Unit
            }

            1 -> {
                handleCause(p1 as Throwable?)
                Unit
            }

            // The result of applyResult is returned as it is, and owner and callback are both
            // passed in as ResultHolder.
            2 -> LoaderState.applyResult(
                target as LoaderState,
                p1 as LoaderEvent,
                owner as ResultHolder,
                callback as ResultHolder
            )

            3 -> {
                handleCause(p1 as Throwable?)
                Unit
            }

            4 -> {
                buildDialog(p1 as AlertDialogBuilder)
                Unit
            }

            5 -> {
                buildDialog(p1 as AlertDialogBuilder)
                Unit
            }

            6 -> {
                val url = p1 as String
                val session = target as ChatSession
                // The pending upload keyed by owner is dropped before the message carrying
                // callback and the uploaded url is sent.
                session.uploads.remove(owner as String)
                session.sendMessage(
                    ClientMessage.ld4eTwWuZGQkWyEqMjj19z.LsU0oTJ9nJ3gNEUEfNFUqTwknGI(callback as String, url)
                )
                Unit
            }

            7 -> {
                val counter = target as BatchCounter
                val buffer = p1 as ByteBuffer
                try {
                    // Reads from the source into buffer and stores the count on the shared
                    // counter. Under the ReadableByteChannel contract the count is -1 at end of
                    // stream.
                    val n = (owner as BufferedSource).read(buffer)
                    counter.count = n
                } catch (cause: Throwable) {
                    // Only a SocketTimeoutException is replaced, by the error built from the
                    // request data. Anything else is rethrown unchanged. In both cases
                    // counter.count keeps its previous value.
                    throw when (cause) {
                        is SocketTimeoutException -> OwnerLocator.timeoutError(
                            callback as HttpRequestData,
                            cause
                        )

                        else -> cause
                    }
                }
                Unit
            }

            8 -> {
                handleCause(p1 as Throwable?)
                Unit
            }

            else -> {
                handleCause(p1 as Throwable?)
                Unit
            }
        }

    /**
     * invoke calls this for caseIndex 0, 1, 3 and 8, and for indices outside 0..8. The else branch
     * below serves those outside indices.
     */
    fun handleCause(cause: Throwable?) {
        when (caseIndex) {
            // target receives the cause before the channel is closed.
            0 -> {
                (target as Function1<Throwable?, Any?>).invoke(cause)

                // Close the channel, then hand every element still buffered to the callback.
                val channel = (owner as ChannelHolder).channel
                channel.close(cause)
                // The loop stops at the first FailedResult from tryReceive. Each element taken
                // before that goes to callback together with the same cause.
                while (true) {
                    (channel.tryReceive().takeUnless { it is FailedResult }
                        ?.also { (callback as Function2<Any?, Throwable?, Any?>).invoke(it, cause) }
                        ?: break)
                }
            }

            1 -> {
                val dispatcher = target as CoroutineDispatcher
                val context = EmptyCoroutineContext
                // When the dispatcher needs to dispatch for the empty context, a
                // LifecycleObserverRunnable holding the lifecycle and observer is posted to it.
                // Otherwise the observer is removed right here on the calling thread.
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatcher.dispatch(
                        context,
                        LifecycleObserverRunnable(
                            owner as Lifecycle,
                            callback as LifecycleEventObserver,
                            1
                        )
                    )
                } else {
                    (owner as Lifecycle)
                        .removeObserver(callback as LifecycleEventObserver)
                }
            }

            3 -> {
                val observer = target as ViewTreeObserver
                val listener = owner as PreDrawSizeListener
                // A ViewTreeObserver that is no longer alive throws when used, so the listener is
                // removed from the view's current observer instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    (callback as ViewHolder).containerView.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }

            8 -> {
                // When target is the NO_VALUE sentinel, nothing is forwarded. Otherwise target
                // goes along with the response's target and the emitter's caseIndex.
                if (target !== Sentinels.NO_VALUE) {
                    ChannelFactory.robotTrading(
                        (owner as StandardResponse<*>).target,
                        target,
                        (callback as Emitter<*>).caseIndex
                    )
                }
            }

            else -> ChannelFactory.robotTrading(
                target as Function1<Any?, Unit>,
                owner,
                callback as CoroutineContext
            )
        }
    }

    /** The action dialogs' cases (4: the bet option dialog, 5: the blocked profit limit dialog) are [ActionDialogLambda]'s. */
    fun buildDialog(builder: AlertDialogBuilder) {
        // A new ActionDialogLambda is built from the same four values, so it chooses its behaviour
        // from this same caseIndex.
        ActionDialogLambda(caseIndex, target, owner, callback).buildDialog(builder)
    }
}
