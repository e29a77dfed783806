/*
 * Runs a login or registration as ordered lists of use-case steps that stop at the first error.
 * registerAndLogin first writes the login and auth method into the shared registerAndLoginParams
 * object, then runs five initialization steps. It then reads registerAndLoginParams.isNewUser to
 * pick either a new-user list or an existing-user list. Each step pairs a use case with an integer
 * error code, and processSteps returns the first ResultError it meets or ResultOk(Unit) when every
 * step succeeds.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk

abstract class LoginFlowCoordinator(
    val validateTimeRegisterUseCase: ValidateTimeRegisterUseCase,
    val clearDataUseCase: ClearDataUseCase,
    val saveDataUseCase: SaveDataUseCase,
    val authenticateUseCase: AuthenticateUseCase,
    val getPlatformUserUseCase: GetPlatformUserUseCase,
    val addUserUseCase: AddUserUseCase,
    val getOurUserUseCase: GetOurUserUseCase,
    val setConversionUseCase: SetConversionUseCase,
    val analyticsUseCase: AnalyticsUseCase,
    val successLoginUseCase: SuccessLoginUseCase,
    val successRegisterUseCase: SuccessRegisterUseCase,
    val skipTutorialUseCase: SkipTutorialUseCase,
    val registerAndLoginParams: RegisterAndLoginParams
) {
    suspend fun registerAndLogin(
        login: String,
        authMethod: AuthMethod
    ): CommonResult {
        // The use cases get no arguments from this method, so this shared params object is the
        // only place where login and authMethod are handed on here.
        registerAndLoginParams.login = login
        registerAndLoginParams.authMethod = authMethod

        // A use case can carry a different code on each path. For example, getOurUserUseCase has
        // 16 in the new-user list and 12 in the existing-user list, so a returned code also tells
        // which branch failed.
        val stepsInitialization = listOf(
            UseCaseStep(
                useCase = clearDataUseCase,
                errorCode = 20
            ),
            UseCaseStep(
                useCase = saveDataUseCase,
                errorCode = 21
            ),
            FlowStep(
                useCase = authenticateUseCase,
                errorCode = 5
            ),
            UseCaseStep(
                useCase = getPlatformUserUseCase,
                errorCode = 22
            ),
            FlowStep(
                useCase = validateTimeRegisterUseCase,
                errorCode = 6
            )
        )

        val resultInitialization = stepsInitialization.processSteps()

        // Returns the failing step's result unchanged, so neither branch runs after a failed
        // initialization.
        if (resultInitialization is ResultError) {
            return resultInitialization
        }

        // This is read only after all five initialization steps succeeded, so it holds whatever
        // value those steps left in the shared params.
        if (registerAndLoginParams.isNewUser) {
            val stepsNewUser = listOf(
                FlowStep(
                    useCase = addUserUseCase,
                    errorCode = 2
                ),
                UseCaseStep(
                    useCase = getOurUserUseCase,
                    errorCode = 16
                ),
                FlowStep(
                    useCase = setConversionUseCase,
                    errorCode = 3
                ),
                FlowStep(
                    useCase = analyticsUseCase,
                    errorCode = 4
                ),
                UseCaseStep(
                    useCase = successLoginUseCase,
                    errorCode = 17
                ),
                UseCaseStep(
                    useCase = successRegisterUseCase,
                    errorCode = 18
                ),
                UseCaseStep(
                    useCase = skipTutorialUseCase,
                    errorCode = 19
                )
            )

            // On success this is ResultOk(Unit), because processSteps returns that and not any
            // single step's value.
            val resultNewUser = stepsNewUser.processSteps()
            return resultNewUser
        } else {
            val stepsExistingUser = listOf(
                UseCaseStep(
                    useCase = getOurUserUseCase,
                    errorCode = 12
                ),
                FlowStep(
                    useCase = analyticsUseCase,
                    errorCode = 1
                ),
                UseCaseStep(
                    useCase = successLoginUseCase,
                    errorCode = 13
                ),
                UseCaseStep(
                    useCase = successRegisterUseCase,
                    errorCode = 14
                ),
                UseCaseStep(
                    useCase = skipTutorialUseCase,
                    errorCode = 15
                )
            )

            val resultExistingUser = stepsExistingUser.processSteps()
            return resultExistingUser
        }
    }

    // Runs the steps in order and stops at the first error.
    suspend fun List<StepFunction>.processSteps(): CommonResult {
        // Steps run one after another, and each suspending call finishes before the next step
        // starts.
        for (step in this) {
            when (val result = step.invoke()) {
                is ResultOk -> Unit
                is ResultError -> return result
            }
        }
        // An empty list skips the loop and also reaches this line, so it counts as success.
        return ResultOk(Unit)
    }
}
