package unnamed

import androidx.lifecycle.LiveData

import com.fensanix.sdk.model.pojo.config.Config
import retrofit2.http.GET as GetRequest
import retrofit2.http.Headers as RequestHeader
import retrofit2.http.Path as PathParam

internal interface SdkApi {
    /**
     * The widgetId argument fills the {widgetId} segment of the path.
     */
    @GetRequest("config/{widgetId}")
    @RequestHeader("url:sdk")
    fun getConfig(@PathParam("widgetId") widgetId: String): LiveData<NetworkResult<Config>>
}
