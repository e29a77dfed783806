/*
 * Lists the captcha types a response reports, each as a type string with a key string.
 */
package com.base.core.backend.modelsResponse

data class CommonCaptchaRequirementsResponse(
    val types: List<CaptchaType>
) {
    data class CaptchaType(
        val type: String,
        val key: String
    )
}
