package unnamed

/**
 * Social account login information
 */
data class SocialAccountInfo(
    val userId: String,

    val idToken: String,

    val email: String,
    val authCode: String
)
