package com.welmefen.core.backend.modelsResponse

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Every field is private and has no accessor, so parsed values are not read through this class.
 */
class GroupTranslationResponse {
    @NamedAlias("id")
    private var id: Int? = null

    @NamedAlias("name")
    private var name: String? = null

    @NamedAlias("disabled")
    private var disabled: Boolean? = null
}
