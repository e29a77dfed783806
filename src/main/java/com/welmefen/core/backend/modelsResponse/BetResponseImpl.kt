package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.repositories.trading.models.common.BetErrorResponse
import com.welmefen.core.backend.abstractModels.WebSocketResponseAbstractImpl
import unnamed.ProfileResult

/**
 * Sealed, so every bet result type is declared in this module and a when over it can be
 * exhaustive.
 */
sealed class BetResponseImpl : WebSocketResponseAbstractImpl(), ProfileResult {
    /** The refusal this reply stands for, or null when it is no refusal. */
    open val error: BetErrorResponse? get() = null
}
