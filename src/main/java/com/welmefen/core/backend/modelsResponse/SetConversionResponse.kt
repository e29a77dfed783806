/*
 * Response whose message holds a nullable affiliate id, read from the "aff_id" key.
 */
package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName

class SetConversionResponse : WebSocketResponseImpl<SetConversionResponse.Message>() {

    data class Message(
        @SerializedName("aff_id")
        var affiliateId: String?
    )
}
