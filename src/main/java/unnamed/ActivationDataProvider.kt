/*
 * Builds a RegistrationFlow from eight injected providers, picking the chat target by `variant`: 0
 * gives account activation and any other value gives registration. `get()` hands off to
 * `createRequest()`, which reads every provider again on each call and casts each result to the
 * type the flow constructor needs. If a provider returns an object of another type, the cast
 * throws ClassCastException.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import javax.inject.Provider

class ActivationDataProvider(
  private val appModule: RegisterModule,
  private val appDataProvider: FragmentProvider,
  private val reporterProvider: FragmentProvider,
  private val subIdProvider: FragmentProvider,
  private val paramsProvider: FragmentProvider,
  private val marketingEventsProvider: FragmentProvider,
  private val activationStateProvider: FragmentProvider,
  oneSignalTagsProvider: SwitchingProvider,
  private val variant: Int
) : Provider<Any> {

  /**
   * The constructor takes a SwitchingProvider but stores it as a FragmentProvider, so
   * `createRequest` reads it the same way as the other providers.
   */
  private val oneSignalTagsProvider: FragmentProvider = oneSignalTagsProvider

  /**
   * Both branches call `createRequest`, and nothing is cached, so each `get()` builds a new flow.
   */
  override fun get(): Any {
    return when (variant) {
      0 -> createRequest()
      else -> createRequest()
    }
  }

  fun createRequest(): RegistrationFlow {
    when (variant) {
      0 -> {
        // Variant 0, for example, passes `ChatTarget.ACCOUNT_ACTIVATION.value` as the fourth
        // argument.
        return RegistrationFlow(
          appDataProvider.get() as AppDataRepository,
          reporterProvider.get() as ReporterApi,
          subIdProvider.get() as SubIdProvider,
          ChatTarget.ACCOUNT_ACTIVATION.value,
          paramsProvider.get() as FlowParams,
          marketingEventsProvider.get() as MarketingEventsManager,
          activationStateProvider.get() as ActivationStateProviderApi,
          oneSignalTagsProvider.get() as OneSignalTagsForPushesUseCaseApi
        )
      }
      else -> {
        // Differs from the branch above only in its chat target.
        return RegistrationFlow(
          appDataProvider.get() as AppDataRepository,
          reporterProvider.get() as ReporterApi,
          subIdProvider.get() as SubIdProvider,
          ChatTarget.REGISTRATION.value,
          paramsProvider.get() as FlowParams,
          marketingEventsProvider.get() as MarketingEventsManager,
          activationStateProvider.get() as ActivationStateProviderApi,
          oneSignalTagsProvider.get() as OneSignalTagsForPushesUseCaseApi
        )
      }
    }
  }
}
