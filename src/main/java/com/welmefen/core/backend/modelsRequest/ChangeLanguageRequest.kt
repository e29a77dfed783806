/*
 * Requests a language switch: init stores a Message named "core.change-lang", version "1.0".
 * Message and Body are inner classes, so the Body copies lang from the enclosing request.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl

class ChangeLanguageRequest(
    private val lang: String,
) : WebSocketRequestImpl<ChangeLanguageRequest.Message>() {

    init {
        setMessage(Message())
    }

    fun getLang(): String {
        return lang
    }

    inner class Message {
        private val name: String = "core.change-lang"
        private val version: String = "1.0"
        private val body: Body = Body(lang)
    }

    inner class Body(private var lang: String)
}
