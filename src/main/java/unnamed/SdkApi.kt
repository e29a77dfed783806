package unnamed

import androidx.lifecycle.LiveData

import com.fensanix.sdk.model.pojo.config.Config

internal interface SdkApi {
    /**
     * The widgetId argument fills the {widgetId} segment of the path.
     */
    @GetRequest("config/{widgetId}")
    @RequestHeader("url:sdk")
    fun getConfig(@PathParam("widgetId") widgetId: String): LiveData<NetworkResult<Config>>
}
