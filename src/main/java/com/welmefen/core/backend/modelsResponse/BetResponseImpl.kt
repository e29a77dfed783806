package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseAbstractImpl
import unnamed.ProfileResult

/**
 * Sealed, so every bet result type is declared in this module and a when over it can be
 * exhaustive.
 */
sealed class BetResponseImpl : WebSocketResponseAbstractImpl(), ProfileResult
