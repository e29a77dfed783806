package unnamed

/**
 * Holds a user repository and declares no members of its own.
 */
class SubscribeForDepositUseCase(private val userRepository: UserRepository)
