/*
 * Builds a time-sync message that also implements PingRequestApi; init sets the message, so each
 * instance records the clock at construction as epoch milliseconds in a decimal string.
 */
package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.domain.models.requestModels.PingRequestApi
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl

class TimeSyncRequest : WebSocketRequestImpl<TimeSyncRequest.Message>(), PingRequestApi {

    init {
        setMessage(Message())
    }


    // Both fields carry the same client timestamp taken at creation.
    data class Message(
            private val userTime: String = System.currentTimeMillis().toString(),
            private val heartbeatTime: String = userTime
    )

}
