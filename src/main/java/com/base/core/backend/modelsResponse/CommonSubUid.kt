/*
 * Wraps one subUidString value in its own type.
 */
package com.base.core.backend.modelsResponse

data class CommonSubUid(
    val subUidString: String
)
