package unnamed

import com.api.core.backend.domain.models.requestModels.AddDealRequest
import com.api.core.backend.domain.models.requestModels.CommonAddDealRequest

/** Our server's deal request (POST /v2/deal) carrying the common request's five fields. */
fun AddDealRequest.Companion.fromCommonRequest(request: CommonAddDealRequest): AddDealRequest =
    AddDealRequest(request.userId, request.profit, request.startAmount, request.balance, request.currency)
