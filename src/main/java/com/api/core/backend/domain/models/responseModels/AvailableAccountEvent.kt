/*
 * Gson fills value from the "Transition - Account" key, or it stays false if the key is absent.
 * The conversion method then wraps value in CommonAvailableAccountEvent.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.repositories.app_data.models.CommonAvailableAccountEvent
import com.google.gson.annotations.SerializedName

class AvailableAccountEvent {
    @SerializedName("Transition - Account")
    private var value: Boolean = false

    fun toCommonAvailableAccountEvent() = CommonAvailableAccountEvent(value)
}
