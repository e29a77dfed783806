/*
 * Request data carrying only an action string and a user id.
 */
package com.base.core.backend.modelsRequest

internal data class CommonGetRobotUserRequest(private val action: String, private val userId: Long)
