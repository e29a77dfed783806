/*
 * Packs several unrelated two-argument functions into one class, where the integer kind picks the
 * behaviour inside invoke, so each companion instance acts as a shared function object. Arguments
 * arrive untyped and each branch casts them to the types it needs, so a wrong argument type throws
 * ClassCastException. Kinds 2 and 3 forward to reportError, and kinds 7 and above forward to
 * resolveTypeFor. Both of those branch on kind again, to choose a log message or to decide whether
 * the serializer is wrapped as nullable.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.feature.analytics.reporters.ReporterApi
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

class ErrorReportFunction(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val main = p1 as UpdateMessage; val failure = p2 as Throwable?
            if (main is UpdateRequestMessage) {
                // Only update requests carry a handle to fail. When no throwable is given, a
                // CancellationException is used instead, so the waiting caller still completes.
                main.handle.completeExceptionally(
                    failure ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                )
            }
            Unit
        }
        1 -> {
            p1 as Int
            p2 as Boolean
            Unit
        }
        2 -> reportError(p1 as CommonError, p2 as ReporterApi)
        3 -> reportError(p1 as CommonError, p2 as ReporterApi)
        4 -> "" + (p1 as Char) + (p2 as Char)
        5 -> {
            val data = p1 as DelegatingMessageSource
            (TypeComparator.compare(data, p2 as DelegatingMessageSource) ?: 0)
        }
        6 -> (p1 == p2)
        7 -> resolveTypeFor(p1 as KClass<Any?>, p2 as List<KClass<Any?>>)
        else -> resolveTypeFor(p1 as KClass<Any?>, p2 as List<KClass<Any?>>)
    }

    fun reportError(e: CommonError, reporter: ReporterApi) {
        when (kind) {
            2 -> reporter.logError(e, "Error on authentication")
            else -> reporter.logError(e, "Error in unique requests for platform")
        }
    }

    fun resolveTypeFor(clazz: KClass<Any?>, types: List<KClass<Any?>>): KSerializer<Any?>? = when (kind) {
        7 -> Durations.resolveWith(
            clazz, types, Durations.collectMatching(TypeFilter.ALL, types, true)!!
        )
        else -> {
            // Unlike kind 7, a non-null result is wrapped by getNullable. The !! requires
            // collectMatching to return non-null, or a NullPointerException is thrown.
            val stable = Durations.collectMatching(TypeFilter.ALL, types, true)!!
            Durations.resolveWith(clazz, types, stable)?.let { BuiltinSerializers.getNullable(it) }
        }
    }

    companion object {
        @JvmField
        val cancelUpdateHandler = ErrorReportFunction(0)

        @JvmField
        val unitHandler = ErrorReportFunction(1)

        @JvmField
        val uniqueErrorReporter = ErrorReportFunction(3)

        @JvmField
        val charConcatenator = ErrorReportFunction(4)

        @JvmField
        val typeComparator = ErrorReportFunction(5)

        @JvmField
        val equalsChecker = ErrorReportFunction(6)

        @JvmField
        val typeResolver = ErrorReportFunction(7)

        @JvmField
        val typeResolverFallback = ErrorReportFunction(8)
    }
}
