/*
 * Carries conversion tracking data for a WebSocket request, with every field nullable and null by
 * default.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class SetConversionRequest : WebSocketRequestImpl<SetConversionRequest.Message>() {

    /**
     * Gson writes clickUrl, clickTime and referId as click_url, ctime and refid, while location
     * and tr keep their property names.
     */
    data class Message(

        var location: String? = null,

        @field:SerializedName("click_url")
        var clickUrl: String? = null,

        @field:SerializedName("ctime")
        var clickTime: String? = null,

        @field:SerializedName("refid")
        var referId: String? = null,

        var tr: String? = null
    )

    companion object {
    }
}
