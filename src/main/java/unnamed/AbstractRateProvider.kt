package unnamed

import com.api.core.backend.repositories.app_data.models.CommonConfig

abstract class AbstractRateProvider(val appData: AppDataRepository, val accountModeSelectionUseCase: AccountModeSelectionUseCase) : TradingDefaultsProvider {

    suspend fun resolveRate(accountMode: AccountMode?): Double {
        // An explicit mode wins; null falls back to the currently selected mode.
        val mode = accountMode ?: accountModeSelectionUseCase.selectedMode.value
        // Any mode other than REAL, not just demo, takes the demo rate.
        return if (mode == AccountMode.REAL) calculateRealRate() else calculateDemoRate()
    }

    abstract suspend fun calculateRealRate(): Double

    abstract suspend fun calculateFallbackRate(): Double

    abstract suspend fun calculateStubRate(): Double

    abstract suspend fun calculateDemoRate(): Double

    companion object {
        @JvmStatic
        suspend fun fetchRate(provider: AbstractRateProvider, accountMode: AccountMode?): Double {
            val rate = provider.resolveRate(accountMode)
            val value = provider.appData.configState.value
            val multiplier = value?.maxEarnDemo?.toDouble() ?: 20.0
            return rate * multiplier
        }

        @JvmStatic
        suspend fun fetchBaseRate(provider: AbstractRateProvider): Double {
            val configState = provider.appData.configState
            // This cast throws if no config has loaded yet.
            val config = configState.value as CommonConfig
            return config.initBet.toDouble()
        }
    }
}

/**
 * The default limit of [accountMode]'s account (its minimal bet times the config's earn
 * multiplier), as the robot's limit rules read it from their defaults provider.
 */
suspend fun TradingDefaultsProvider.fetchRate(accountMode: AccountMode?): Double =
    AbstractRateProvider.fetchRate(this as AbstractRateProvider, accountMode)
