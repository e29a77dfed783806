/*
 * One group entry with a numeric id, a name and a disabled flag.
 */
package com.api.core.backend.repositories.assets.models

data class CommonGroupTranslation(
    var disabled: Boolean,
    var name: String,
    var id: Int
)
