/*
 * Combines the base websocket response with PingResponseApi and adds no fields or behaviour of its
 * own.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.domain.models.abstractModels.WebSocketResponseAbstract
import com.api.core.backend.domain.models.responseModels.PingResponseApi

class PingResponseImpl : WebSocketResponseAbstract(), PingResponseApi
