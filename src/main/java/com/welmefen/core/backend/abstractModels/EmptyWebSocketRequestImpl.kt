/*
 * Concrete request class adding nothing to the inherited routing fields.
 */
package com.welmefen.core.backend.abstractModels

class EmptyWebSocketRequestImpl : WebSocketRequestAbstractImpl()
