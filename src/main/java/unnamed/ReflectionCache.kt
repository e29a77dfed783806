package unnamed

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Methods the stdlib and kotlinx.coroutines look up reflectively, once: null where the runtime
 * lacks them (then the callers skip the call).
 */
internal object ReflectionCache {
    /** Throwable.addSuppressed, for ThrowableSuppressor. */
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }

    /**
     * ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy, for ExecutorDispatcher: cancelled
     * delayed tasks leave the queue at once.
     */
    @JvmField
    val setRemoveOnCancelPolicyMethod: Method? = try {
        ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
    } catch (e: NoSuchMethodException) {
        null
    }
}
