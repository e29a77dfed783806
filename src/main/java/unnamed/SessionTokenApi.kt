/*
 * Retrofit interface that POSTs a CommonSessionTokenRequest to the path given by domain and
 * returns the CommonSessionTokenResponse. Because encoded is true, domain is inserted without
 * further URL encoding.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonSessionTokenRequest
import com.api.core.backend.repositories.user.models.responses.CommonSessionTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SessionTokenApi {
    @POST(value = "{domain}")
    suspend fun getSessionToken(
        @Body commonSessionTokenRequest: CommonSessionTokenRequest,
        @Path(encoded = true, value = "domain") domain: String
    ): CommonSessionTokenResponse
}
