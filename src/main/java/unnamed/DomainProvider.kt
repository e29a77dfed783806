/*
 * Supplies the domain from the repository's current common config.
 */
package unnamed

import com.api.core.backend.repositories.app_data.models.CommonConfig

class DomainProvider(
    val appDataRepository: AppDataRepository
) {

    fun getDomain(): String {
        // A null config or a null domain falls back to the default.
        return appDataRepository.commonConfigFlow.value?.domain
            ?: DEFAULT_DOMAIN
    }

    companion object {
        private const val DEFAULT_DOMAIN = "broker.example"
    }

}
