package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Subscribes to the socket's deposit-completed messages (the deposit processor collects them).
 */
class SubscribeForDepositUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Flow<ResultDeposit> = userRepository.depositCompleted()
}
