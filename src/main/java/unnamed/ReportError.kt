package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms the caught throwable to [ResultError], logs it and emits it to the collector.
 */
val reportError: suspend FlowCollector<Any?>.(Throwable) -> Unit = { throwable ->
    val error =
        "${throwable::class.simpleName} encountered when executing request."

    Logger.log("\n            $error\n            Stacktrace:\n            ${throwable.stackTraceToString()}\n        ")

    emit(ResultError(CommonError.OtherError(error)))
}
