/*
 * Represents failures as CommonError objects that carry a message, a numeric code and a platform
 * code, with nested final subclasses that each fix a default message and a code from Codes.
 * fromCode rebuilds a typed error from a bare code by reflecting over those nested classes. It
 * builds each class with its defaults and picks the first whose code matches, then overlays the
 * caller's text and platform code. Because text and platformCode are mutable, that overlay changes
 * the returned instance in place.
 */
package com.api.core.backend.domain.models.resultModels

import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.responseModels.CommonDuoAuthLoginResponse
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

open class CommonError(
    open var text: String,
    open val code: Int,
    open var platformCode: String = ""
) {

    /**
     * Prints, for example, text = Bad request, code = 400, platform code = when no platform code
     * is set.
     */
    override fun toString(): String {
        return "text = $text, code = $code, platform code = $platformCode"
    }

    @Suppress("unused")
    enum class Codes(val value: Int) {
        UnexpectedError(123),
        BadRequest(400),
        NotAuthenticated(401),
        RestrictedCountry(403),
        UserAlreadyRegistered(409),
        ConfigLocked(410),
        UserNotInDatabase(415),
        UserNotInPlatformDatabase(416),
        ValidationError(422),
        EmailAlreadyRegistered(498),
        ErrorTooManyRequests(499),
        ErrorEmailNotExists(500),
        NotInternet(502),
        NotWebSocketConnection(504),
        InvalidEmail(505),
        IncorrectCredentials(506),
        CurrentEmail(601),
        OurServerError(602),
        TimeoutException(603),
        DuoAuthError(604),
        VPN(666),
        WrongCaptcha(605),
        RecoveryAlreadySent(607),
        IncorrectAuthCode(608),
        SocialUserNotExist(609),
        UnexpectedSocialError(610),
    }

    companion object {

        /**
         * Looks up the nested error class whose instance carries [code];
         * falls back to [OtherError] when none matches or reflection fails.
         */
        fun fromCode(code: Int, text: String = "", platformCode: String? = ""): CommonError {
            val errorClasses = try {
                // nestedClasses also returns Codes and the companion, and the filter keeps only
                // final CommonError subclasses. Any reflection failure leaves the list null, so
                // the OtherError fallback applies.
                CommonError::class.nestedClasses
                    .filter { it.isCommonErrorClass() }
                    .toList()
            } catch (ex: Exception) {
                null
            }
            // Takes the first class whose instance (built with its defaults) has a matching code,
            // so order decides between classes sharing a code; otherwise it builds OtherError
            // keeping the caller's code and text.
            val e = errorClasses
                ?.firstNotNullOfOrNull { (it.defaultInstance() as? CommonError)?.takeIf { e -> e.code == code } }
                ?: OtherError(text, code)
            // Empty text keeps the matched class's default message. For example, fromCode(400)
            // gives BadRequest with Bad request, while fromCode(400, "Bad token") gives BadRequest
            // with Bad token.
            if (text.isNotEmpty()) e.text = text
            // A null or empty platform code leaves the default empty string in place.
            if (!platformCode.isNullOrEmpty())
                e.platformCode = platformCode
            return e
        }

        /** The object, or a new instance from a constructor whose parameters all have defaults. */
        private fun KClass<*>.defaultInstance(): Any? = objectInstance
            ?: constructors.firstOrNull { c -> c.parameters.all { it.isOptional } }?.callBy(emptyMap())

        private fun KClass<*>.isCommonErrorClass() =
            isFinal && isSubclassOf(CommonError::class)
    }

    /**
     * Shares the UnexpectedError code with ExperimentError, ErrorWithRef and OtherError, so
     * fromCode(123) returns whichever of these reflection lists first.
     */
    class NotImplemented : CommonError("This API method is not implemented", Codes.UnexpectedError.value)

    class ExperimentError(
        override var text: String = "Experiment request not implemented",
        override val code: Int = Codes.UnexpectedError.value
    ) : CommonError(text, code)

    class ErrorWithRef(
        override var text: String,
        override val code: Int = Codes.UnexpectedError.value,
        val ref: String
    ) : CommonError(text, code) {
        /**
         * The primary constructor has required parameters, so defaultInstance calls this
         * no-argument one, which gives empty text and the UnexpectedError code.
         */
        constructor() : this("", ref = "")
    }

    class BadRequest : CommonError("Bad request", Codes.BadRequest.value)

    class UserAlreadyRegistered : CommonError("User already registered", Codes.UserAlreadyRegistered.value)

    class ValidationError : CommonError("Validation Error", Codes.ValidationError.value)

    class OurServerError : CommonError("Our server error", Codes.OurServerError.value)

    class TooManyRequests : CommonError("Too Many Requests", Codes.ErrorTooManyRequests.value)

    class NoInternet : CommonError("No internet connection", Codes.NotInternet.value)

    class WrongCaptcha : CommonError("Incorrect captcha", Codes.WrongCaptcha.value)

    class TimeoutException : CommonError("Timeout response", Codes.TimeoutException.value)

    class NotWebSocketConnection : CommonError("No WebSocket connection", Codes.NotWebSocketConnection.value)

    class NotAuthenticated : CommonError("Not authenticated", Codes.NotAuthenticated.value)

    /**
     * Uses code -1, which is outside Codes, so fromCode(-1) returns a TokenError whose wrapped
     * error is a fresh OtherError.
     */
    class TokenError(
        var error: CommonError = OtherError()
    ) : CommonError("", -1)

    class VPNError : CommonError("VPN", Codes.VPN.value)

    class EmailAlreadyRegistered : CommonError("Email already registered", Codes.EmailAlreadyRegistered.value)

    class InvalidEmail : CommonError("Email not valid", Codes.InvalidEmail.value)

    class EmailNotExists : CommonError("Email not exists", Codes.ErrorEmailNotExists.value)

    class RecoveryAlreadySent : CommonError("Password recovery email has been already sent", Codes.RecoveryAlreadySent.value)

    class IncorrectCredentials : CommonError("Incorrect email or password", Codes.IncorrectCredentials.value)

    class CurrentEmail : CommonError("Current email was typed", Codes.CurrentEmail.value)

    /**
     * fromCode builds this directly when no nested class matches, so an unknown code such as 999
     * comes back as OtherError with code 999 and the caller's text.
     */
    class OtherError(
        override var text: String = "",
        override val code: Int = Codes.UnexpectedError.value
    ) : CommonError(text, code)

    /**
     * Shares the DuoAuthError code with DuoAuthBlocked and DuoAuthLogin, so fromCode(604) returns
     * whichever of the three reflection lists first.
     */
    class DuoAuthCanceled : CommonError("Duo auth canceled", Codes.DuoAuthError.value)

    class DuoAuthInvalidCode : CommonError("Duo auth code is invalid", Codes.IncorrectAuthCode.value)

    class DuoAuthBlocked : CommonError("Duo auth is not available", Codes.DuoAuthError.value)

    /**
     * The default response lets defaultInstance construct this class during fromCode's scan.
     */
    class DuoAuthLogin(
        val response: CommonDuoAuthLoginResponse = CommonDuoAuthLoginResponse("", DuoAuthType.NONE)
    ) : CommonError("Duo auth required", Codes.DuoAuthError.value)

    class RestrictedCountry : CommonError("Restricted country", Codes.RestrictedCountry.value)

    class SocialUserNotExist : CommonError("User not exist", Codes.SocialUserNotExist.value)

    class ConfigLocked : CommonError("App locked for current user", Codes.ConfigLocked.value)

    /**
     * The Google code only enters the message: UnexpectedSocialError(12) reads Unexpected google
     * auth error (12), and the instance fromCode builds reads (-1) unless text is passed.
     */
    class UnexpectedSocialError(
        googleErrorCode: Int = -1
    ) : CommonError("Unexpected google auth error ($googleErrorCode)", Codes.UnexpectedSocialError.value)

    class UserNotInDatabase : CommonError("User is not in database", Codes.UserNotInDatabase.value)

    class UserNotInPlatformDatabase : CommonError("User is not in platform db", Codes.UserNotInPlatformDatabase.value)
}
