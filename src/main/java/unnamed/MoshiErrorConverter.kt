/*
 * Turns Retrofit responses and thrown errors into NetworkResult values, decoding server error JSON
 * with the injected Moshi instance.
 */
package unnamed

import com.fensanix.sdk.network.retrofit.error.ErrorResponse
import com.squareup.moshi.Moshi
import retrofit2.Response

class MoshiErrorConverter(private val moshi: Moshi) : NetworkResult.ErrorConverter {
    override fun <T : Any> networkError(throwable: Throwable): NetworkResult<T> = NetworkResult(throwable)

    /**
     * A success keeps the code, the body and all headers as a multimap; a failure keeps the code
     * and only the violation list parsed from the error body.
     */
    override fun <T : Any> convertResponse(response: Response<T>): NetworkResult<T> {
        if (response.isSuccessful) {
            return NetworkResult(code = response.code(), body = response.body(), headers = response.headers().toMultimap())
        } else {
            val errorBody = response.errorBody()!!
            // string() consumes the error body, so it cannot be read a second time.
            val stringError = errorBody.string()
            val error = moshi.adapter(ErrorResponse::class.java).fromJson(stringError)
            error!!
            return NetworkResult(code = response.code(), errorHeaders = ErrorHeaders(error.violationList))
        }
    }
}
