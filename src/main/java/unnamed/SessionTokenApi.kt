package unnamed

import com.api.core.backend.repositories.user.models.common.CommonSessionTokenRequest
import com.api.core.backend.repositories.user.models.responses.CommonSessionTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST as PathTemplate
import retrofit2.http.Path

interface SessionTokenApi {
    /**
     * The whole path is the domain argument, inserted unencoded.
     */
    @PathTemplate(value = "{domain}")
    suspend fun getSessionToken(
        @Body commonSessionTokenRequest: CommonSessionTokenRequest,
        @Path(encoded = true, value = "domain") domain: String
    ): CommonSessionTokenResponse
}
