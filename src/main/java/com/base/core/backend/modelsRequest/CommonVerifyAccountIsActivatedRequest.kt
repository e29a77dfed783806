/*
 * Request data holding just an action string and a user id.
 */
package com.base.core.backend.modelsRequest

internal data class CommonVerifyAccountIsActivatedRequest(private val action: String, private val userId: Long)
