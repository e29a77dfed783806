/*
 * Holds the list of captcha destinations returned in one response.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.domain.models.requestModels.CaptchaDestination

data class CommonCaptchaDestinationsResponse(
    val captchaDestinations: List<CaptchaDestination>
)
