/*
 * A bet reply that always reports a CommonCantGetResponseError saying not all subscriptions were
 * done.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.repositories.trading.models.common.CommonCantGetResponseError

class CantGetResponseError : BetResponseImpl() {
    override val error
        get() = CommonCantGetResponseError(message = "Haven't done all subscriptions")
}
