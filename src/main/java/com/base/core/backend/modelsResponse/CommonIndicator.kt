/*
 * Holds one indicator's title, description, key, activation flag and tags, with a priority that
 * may be null.
 */
package com.base.core.backend.modelsResponse

import unnamed.IndicatorTag

data class CommonIndicator(
    val title: String,
    val description: String,
    val key: String,
    val activationRequired: Boolean,
    val tags: List<IndicatorTag>,
    val priority: Int?
)
