package unnamed

import androidx.datastore.preferences.core.Preferences

/** Whether the robot's profit limit is switched on (ProfitLimitUseCase.isEnabledFlow). */
class IsEnabledKeyApi : PreferenceKeyProvider {
    private val isEnabledKey = PreferenceKeyFactory.create("trading_options_maximum_balance_enabled")
    override fun getKey(): Preferences.Key<Any> = isEnabledKey
}

/** The robot's profit limit on the real account (the demo one is [MaximumDemoBalanceKey]). */
class RealValueKeyApi : PreferenceKeyProvider {
    private val realValueKey = PreferenceKeyFactory.create("trading_options_maximum_real_balance_value")
    override fun getKey(): Preferences.Key<Any> = realValueKey
}

/** Whether the robot's loss limit is switched on (LossLimitUseCase.isEnabledFlow). */
class RealTingKeyApi : PreferenceKeyProvider {
    private val isEnabledKey = PreferenceKeyFactory.create("LOSS_LIMIT_ENABLED")
    override fun getKey(): Preferences.Key<Any> = isEnabledKey
}

/** The robot's loss limit on the real account (the demo one is [LossLimitKeyProvider]). */
class RealTingKeyReal : PreferenceKeyProvider {
    private val realValueKey = PreferenceKeyFactory.create("LOSS_LIMIT_REAL_VALUE")
    override fun getKey(): Preferences.Key<Any> = realValueKey
}

/** The robot's loss limit on the demo account, under the name the loss-limit use case gives it. */
typealias RealTingKeyDemo = LossLimitKeyProvider
