package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk

/**
 * Class responsible for handling authentication queries.
 */

abstract class AuthenticatorHandler(
    initializeExecutorUseCase: InitializeExecutorUseCase
) :
    AuthenticateUseCase {

    /**
     * Yields ResultError(NotAuthenticated) on false, else ResultOk(Unit); the Any return type
     * leaves callers to check which.
     */
    suspend fun checkAuthenticated(): Any {
        val isSuccessful = this.isAuthenticated()
        return if (!isSuccessful) ResultError(
            CommonError.NotAuthenticated()
        )
        else ResultOk(Unit)
    }

    abstract suspend fun isAuthenticated(): Boolean

    /** The login and registration flows' authentication step: NotAuthenticated unless authorised. */
    suspend fun authentication(): CommonResult<*> = checkAuthenticated() as CommonResult<*>
}

/** The flows invoke the authentication step through its interface (its one implementation is this handler). */
suspend operator fun AuthenticateUseCase.invoke(): CommonResult<*> = (this as AuthenticatorHandler).authentication()
