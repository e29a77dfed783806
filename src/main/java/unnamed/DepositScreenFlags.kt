package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the platform's web screen is shown right after the user registered; false until set
 * (no first-commit file that compiles sets it: the step after registration that would is not in
 * the first commit).
 */
object DepositScreenFlags {
    val afterRegistration = MutableStateFlow(false)

    fun afterRegistrationFlag(): Flow<Boolean> = afterRegistration
}
