/*
 * Retrofit declaration that fetches a widget's Config and exposes the network result as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

import com.fensanix.sdk.model.pojo.config.Config
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

internal interface SdkApi {
    @GET("config/{widgetId}")
    @Headers("url:sdk")
    fun getConfig(@Path("widgetId") widgetId: String): LiveData<NetworkResult<Config>>
}
