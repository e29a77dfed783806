package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * The user's data as the app loads it from the server (UserProfileLoader): the server's record of
 * the user, looked up by the saved e-mail and the session user's id, currency and country, and the
 * session user's profile.
 */
interface UserDataSource {
    /** Looks up the user by the saved e-mail; the app's data records the user and whether the server knows them. */
    suspend fun updateEmailPreference(): CommonResult<*>

    /** Loads the session user's profile (after a token is there) into the app's data. */
    suspend fun fetchUserData(): CommonResult<*>
}
