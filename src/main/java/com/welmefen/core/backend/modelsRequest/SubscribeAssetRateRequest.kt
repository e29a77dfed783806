/*
 * Describes a rate message holding a list of modes and a list of asset ids, both null by default,
 * with assetId serialised as assetid.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class SubscribeAssetRateRequest : WebSocketRequestImpl<SubscribeAssetRateRequest.Message>() {

    data class Message(
        private var mode: List<String>? = null,

        @field:SerializedName("assetid")
        private var assetId: List<Int>? = null
    )

    companion object {
    }
}
