package unnamed

import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonDuoAuthSendSmsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A deposit event as the user repository gives it: the socket message's common model, or the error. */
typealias ResultDeposit = CommonResult<Any>

/**
 * Socket results (a flow of them, as the websocket calls give) as deposit results: an ok message
 * becomes its common model, an error passes through.
 */
@Suppress("UNCHECKED_CAST")
fun Any.toCommonDepositResponse(): Flow<ResultDeposit> =
    (this as Flow<CommonResult<*>>).map { result ->
        when (result) {
            is ResultOk -> ResultOk((result.result as ProfileResult).toCommon() ?: result.result)
            is ResultError -> result
        }
    }

/** The second factor's code asked for again, as the login request of the login's [token] and method (no code yet). */
fun CommonDuoAuthSendSmsRequest.toCommonDuoAuthLoginRequest(): CommonDuoAuthLoginRequest =
    CommonDuoAuthLoginRequest(code = "", token = token, type = type, email = null, password = null)
