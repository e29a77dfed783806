package unnamed

import com.google.gson.annotations.SerializedName

/** The properties of a screen's analytics event: the screen (or place) it was sent from. */
data class ScreenEventParams(
    @field:SerializedName("screen") val screen: String,
) : ErrorBase()

/** The properties of the logout event: whether a session was open ("Our") or not ("Wrong"). */
data class LoginResultParams(
    @field:SerializedName("result") val result: String,
) : ErrorBase()
