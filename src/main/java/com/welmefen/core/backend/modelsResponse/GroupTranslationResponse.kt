/*
 * Holds an id, a name and a disabled flag read from JSON; all three are private and nullable and
 * stay null when their keys are absent.
 */
package com.welmefen.core.backend.modelsResponse

import com.google.gson.annotations.SerializedName

class GroupTranslationResponse {
    @SerializedName("id")
    private var id: Int? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("disabled")
    private var disabled: Boolean? = null
}
