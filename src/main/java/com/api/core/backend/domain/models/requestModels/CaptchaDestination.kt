/*
 * Each nested data class implements the captcha flag. Registration, password reminder and SMS
 * default it to false and keep it writable.
 */
package com.api.core.backend.domain.models.requestModels

interface CaptchaDestination {
    val isCaptchaRequired: Boolean

    data class Registration(override var isCaptchaRequired: Boolean = false) : CaptchaDestination

    data class RemindPass(override var isCaptchaRequired: Boolean = false) : CaptchaDestination

    data class SmsSend(override var isCaptchaRequired: Boolean = false) : CaptchaDestination

    /**
     * Only login defaults to true, and its flag is read-only.
     */
    data class Login(override val isCaptchaRequired: Boolean = true) : CaptchaDestination
}
