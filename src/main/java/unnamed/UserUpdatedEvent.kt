package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser

/** The user as it stands after its balances were refreshed (sent on AppDataRepository.currencyState). */
data class UserUpdatedEvent(val user: CommonUser)
