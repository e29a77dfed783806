/*
 * load() only forwards to the AppsFlyer conversion-data use case's fetchConversionData.
 */
package unnamed

import com.robot.iq.AppImpl

class ConversionDataLoader(val appImpl: AppImpl) {

    suspend fun load() {
        appImpl.getAppsFlyerConversionDataUseCase.fetchConversionData()
    }
}
