/*
 * Requests conversion data from the user repository, sending a manifest meta-data value and a
 * trimmed device id. On a successful, non-null response it stores the affiliate id, track and
 * model in the conversion-data provider. Any other result leaves the provider unchanged.
 */
package unnamed

import android.content.Context
import com.api.core.backend.domain.models.other.ConversionData
import com.api.core.backend.domain.models.requestModels.CommonConversionDataRequest
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonConversionDataResponse

internal class AppsFlyerConversionFetcher(
    private val appContext: Context,
    private val userRepositoryApi: UserRepository,
    private val appsFlyerDeviceIdProvider: DeviceIdProvider,
    private val appsFlyerConversionDataProvider: ConversionDataProvider,
) {

    suspend fun fetchConversionData() {
        // The device id value must be a String of at least two characters. Its first two
        // characters are dropped, so a 10-character id sends 8, and a shorter id throws.
        val request = CommonConversionDataRequest(
            appContext.readMetaData("com.appsflyer.sdk.aplKey"),
            (appsFlyerDeviceIdProvider.deviceId.value as String).substring(2)
        )

        when (val response = userRepositoryApi.getCommonConversionData(request)) {
            is ResultOk -> {
                (response.result as CommonConversionDataResponse?)?.let { conversionDataResponse ->
                    ConversionData(
                        conversionDataResponse.affId,
                        conversionDataResponse.affTrack,
                        conversionDataResponse.affModel
                    )
                        .apply { appsFlyerConversionDataProvider.set(this) }
                }
            }

            else -> { }
        }
    }

}
