/*
 * Concrete response whose msg payload is untyped, declared as Any?.
 */
package com.welmefen.core.backend.abstractModels

class EmptyWebSocketResponseImpl : WebSocketResponseImpl<Any?>()
