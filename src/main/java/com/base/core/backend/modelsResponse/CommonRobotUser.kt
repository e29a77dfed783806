/*
 * Wraps one CommonUser in its own data class type.
 */
package com.base.core.backend.modelsResponse

import com.api.core.backend.repositories.user.models.common.CommonUser

data class CommonRobotUser(
    val user: CommonUser
)
