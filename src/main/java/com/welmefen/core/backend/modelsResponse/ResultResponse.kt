/*
 * Response whose payload type is Boolean, with no extra handling.
 */
package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl

class ResultResponse : WebSocketResponseImpl<Boolean>()
