package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.welmefen.core.backend.modelsRequest.SetConversionRequest

/**
 * The app's [ConversionUseCase]: sends the new user's install attribution (location, click URL,
 * click time, referrer id, tr) over the trading socket as the SetConversionRequest and waits for
 * the server's acknowledgement (the next "result" reply: the request carries no request id).
 */
open class SaveConversionUseCase(
    private val requestExecutor: RequestExecutor,
    private val appData: TokenUseCoordinator,
) : ConversionUseCase {

    /**
     * The attribution to send, as the install learnt it (click URL, click time, referrer id, tr);
     * a missing location is the user's country when sent.
     */
    @Volatile
    var conversion: SetConversionRequest.Message = SetConversionRequest.Message()

    override suspend fun setConversion(): CommonResult<*> = saveConversion(this)

    companion object {
        /** The envelope name the request goes out under (its message carries no name of its own). */
        const val REQUEST_NAME = "setConversion"

        /**
         * Sends the use case's attribution; the acknowledgement is ResultOk(Unit), a refusal
         * (result false) OtherError, a service error, a failed connection or the ten-second
         * timeout the executor's error.
         */
        @JvmStatic
        suspend fun saveConversion(useCase: SaveConversionUseCase): CommonResult<*> {
            val message = useCase.conversion.copy()
            if (message.location.isNullOrEmpty()) {
                message.location = useCase.appData.configFlow.value?.country
                    ?: DelayUtils.currentLocale()?.country
            }
            val request = SetConversionRequest().apply {
                setMessage(message)
                setName(REQUEST_NAME)
            }
            val executor = useCase.requestExecutor
            val reply = executor.collectResponseFlow(
                methodName = "sendMessage",
                observingPackage = (executor as WsRequestExecutor).service.observeResult(),
                request = request,
                responseName = "result",
                webSocketRequestId = null
            )
            return when (reply) {
                is ResultError -> reply
                is ResultOk -> if (reply.result.message == true) ResultOk(Unit)
                    else ResultError(CommonError.OtherError())
            }
        }
    }
}
