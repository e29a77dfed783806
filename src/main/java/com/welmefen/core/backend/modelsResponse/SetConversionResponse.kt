package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName as NamedAlias

class SetConversionResponse : WebSocketResponseImpl<SetConversionResponse.Message>() {

    /**
     * The affiliate id may be absent, so callers must handle null.
     */
    data class Message(
        @NamedAlias("aff_id")
        var affiliateId: String?
    )
}
