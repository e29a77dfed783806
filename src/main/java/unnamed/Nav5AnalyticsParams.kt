package unnamed

import com.google.gson.annotations.SerializedName

/** The properties of a screen's analytics event: the screen (or place) it was sent from. */
data class ScreenEventParams(
    @field:SerializedName("screen") val screen: String,
) : ErrorBase()

/** The account parts' name for a screen event's properties (the activation presenter's banner event). */
typealias AccountEventPayload = ScreenEventParams

/** A screen event's properties under the name the risk-management instruction's report builds them by. */
typealias RiskManagementScreenEvent = ScreenEventParams

/** A screen event's properties under the name the auth screen's mode reporter builds them by. */
typealias RegistrationEventParams = ScreenEventParams

/** The properties of the logout event, as the flow presenter reports it ("Our" or "Wrong"). */
data class LoginResultParams(
    @field:SerializedName("result") val result: String,
) : ErrorBase()

/** The rate-us screen's show event properties: the screen it was opened from. */
typealias RateUsScreenShowParams = ScreenEventParams
