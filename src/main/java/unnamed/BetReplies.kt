package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.okFilter
import com.api.core.backend.repositories.trading.models.common.BetErrorResponse
import com.api.core.backend.repositories.trading.models.common.BetOpenedResponse
import com.api.core.backend.repositories.trading.models.common.CommonBetResponse
import com.welmefen.core.backend.modelsResponse.BetResponseImpl
import com.welmefen.core.backend.modelsResponse.ErrorBetResponse
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A bet's replies (TradingRepository.makeABet: a flow of results of the server's reply packages)
 * as results of the reply models the trading panel branches on: an ok package becomes its model
 * (BetResponseImpl.toResponse; a refusal's ErrorBetResponse.toCommon, every "option" package
 * read as one too, so one without a message is none), a package that maps to nothing (an open position's change) is
 * dropped; error results pass as they are.
 */
@Suppress("UNCHECKED_CAST")
fun Any.mapResponses(): Flow<CommonResult<Any>> = (this as Flow<Any?>).mapNotNull { reply ->
    when (reply) {
        is ResultOk<*> -> when (val value = reply.result) {
            is ErrorBetResponse -> value.toCommon()?.let { ResultOk(it) }
            is BetResponseImpl -> value.toResponse()?.let { ResultOk(it) }
            else -> reply
        }
        is CommonResult<*> -> reply as CommonResult<Any>
        else -> null
    }
}

/** Only the ok results. */
fun <T : Any> Flow<CommonResult<T>>.filterOkResults(): Flow<ResultOk<T>> = okFilter()

/** The first item of [flow] that [predicate] accepts, or null when none comes within [timeout]. */
suspend fun <T> awaitWithin(flow: Flow<T>, timeout: Duration, predicate: (T) -> Boolean): T? =
    withTimeoutOrNull(timeout) { flow.first(predicate) }

/** The reply to the opening: the opened bet or a refusal. */
fun resultOkNotOpenedOrError(reply: ResultOk<Any>): Boolean =
    reply.result is BetOpenedResponse || reply.result is BetErrorResponse

/** A reply after the opening that settles the bet: a close, a close by the user or an error. */
fun resultOkNotOpened(reply: ResultOk<Any>): Boolean =
    reply.result is CommonBetResponse && reply.result !is BetOpenedResponse
