/*
 * Returns the inherited registration request with its countryId replaced by the resolver's value;
 * copy keeps every other field as the base builder set it.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonRegisterRequest

class ContinuationOwner(
    registerAndLoginParamsUseCase: EmptyStub,
    appData: AppDataRepository,
    subIdProvider: SubIdProvider,
    eventsFlowsProvider: EventsFlowsProvider,
    userRepository: UserRepository,
    private val getCountryCodeUseCase: CountryIdResolver
) : RegisterAndLoginUseCase(
    registerAndLoginParamsUseCase, appData, subIdProvider, eventsFlowsProvider, userRepository
) {

    override suspend fun execute(): CommonRegisterRequest {
        val request = buildRegisterRequest()
        return request.copy(countryId = getCountryCodeUseCase.resolveCountryId())
    }
}
