/*
 * Builds a ConfigRequest from an optional CommonConfigRequest and fetches the config through the
 * repository's data source. Missing fields fall back to empty strings or false. The locale and ISO
 * codes are uppercased.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.ConfigRequest
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest

class ConfigRequestBuilder(
    private val repository: SafeRequestsDelegate,
    private val commonRequest: CommonConfigRequest?,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val dataSource = repository.dataSource
        // When commonRequest is null, every string field is empty and both flags are false.
        val packageName = commonRequest?.packageName ?: ""
        val appVersion = commonRequest?.appVersion ?: ""
        // The locale is uppercased, so "en" becomes "EN"; simCountryIso and networkCountryIso are
        // uppercased the same way.
        val locale = commonRequest?.localeLanguageCode?.uppercase() ?: ""
        val isRooted = commonRequest?.rooted ?: false
        val isVpn = commonRequest?.vpnActivate ?: false
        val simName = commonRequest?.simOperatorName ?: ""
        val simIso = commonRequest?.simCountryIso?.uppercase() ?: ""
        val toIso = commonRequest?.networkCountryIso?.uppercase() ?: ""
        val androidId = commonRequest?.androidId ?: ""
        val additional = commonRequest?.advertisingId ?: ""
        // The arguments are positional, so their order must match ConfigRequest's constructor;
        // advertisingId goes in the last slot.
        val request = ConfigRequest(
            packageName,
            appVersion,
            locale,
            isRooted,
            isVpn,
            simName,
            simIso,
            toIso,
            androidId,
            additional,
        )
        // The getConfig call runs inside executeSafelyOnIo's block, and that call's result is
        // returned as is.
        return dataSource.executeSafelyOnIo { dataSource.getConfig(request) }
    }
}
