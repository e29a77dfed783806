/*
 * Fetches the user's avatar URL only while a token is present. It publishes the URL on statusFlow
 * and then returns it.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.user.models.common.CommonAvatar

class UserAvatarFetcher(
    private val userRepository: UserRepository2,
    private val appDataRepository: TokenUseCoordinator,
) {
    suspend fun fetchAvatarUrl(): String {
        // Without a token it returns "" at once, with no repository call and no emission.
        if (appDataRepository.tokenFlow.value == null) return ""
        val avatar = userRepository.getAvatar().getOkOrNull()
        // A failed result or a null URL both become "", and that empty string is still emitted and
        // returned.
        val url = avatar?.url.orEmpty()
        appDataRepository.statusFlow.emit(url)
        return url
    }

    /** [fetchAvatarUrl] as its use-case callers call it (CurrentAvatarUrlFlowSource). */
    suspend operator fun invoke(): String = fetchAvatarUrl()
}
