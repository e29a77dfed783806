package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The flow's current (first) value (VerificationReporter: the activation state as it stands). */
suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

/** Suspends until the session has its user (VerificationReporter waits for it before reporting). */
suspend fun awaitCheckInFinished(userFlow: Flow<CommonUser?>): CommonUser = userFlow.filterNotNull().first()

/** Whether the session's user has verified their account, each time the user is stored (as ActivationKeyProvider reads it). */
fun asOperatorFlow(userFlow: Flow<CommonUser?>): Flow<Boolean> = userFlow.filterNotNull().map { it.isVerified }

/** The operator flow's values as the booleans it carries (the verification flags of [asOperatorFlow]). */
fun toCollectableFlow(flow: Flow<Any?>): Flow<Boolean> = flow.map { it as Boolean }
