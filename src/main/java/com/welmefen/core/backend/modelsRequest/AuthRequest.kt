/*
 * Request whose msg payload is a plain string set through setMessage.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl

class AuthRequest : WebSocketRequestImpl<String>()
