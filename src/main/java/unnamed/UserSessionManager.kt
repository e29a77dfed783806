package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonGetUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import kotlin.NoWhenBranchMatchedException

class UserSessionManager(
    val userRepository: UserRepository,
    val appDataRepository: AppDataRepository,
    val registrationAndLoginParams: RegisterAndLoginParams,
    val disableNotOurAccountExperiment: DisableNotOurAccountExperiment,
    val addUserUseCase: AddUserUseCase
) {
    // Флаг: идёт синхронизация после добавления пользователя
    var isSyncing = false

    /**
     * Загружает данные пользователя и обновляет AppDataRepository.
     */
    suspend fun fetchAndStoreUser(email: String?): CommonResult<*> {
        // Получаем данные из текущей сессии (если они там есть)
        val commonUser = appDataRepository.currentUser.value
        val userId = commonUser?.id
        // A null email falls back to the email of the current session user. Country and currency
        // come only from the session.
        val finalEmail = email ?: appDataRepository.currentUser.value?.email
        val finalCurrencyCode = appDataRepository.currentUser.value?.currencyCode
        val finalCountry = appDataRepository.currentUser.value?.country

        val requestParams = CommonGetUserDataRequest(
            finalEmail,
            finalCurrencyCode,
            userId?.toLong(),
            finalCountry
        )

        val result = userRepository.getUserData(requestParams)

        when (result) {
            is ResultOk -> {
                appDataRepository.shortUser.value = result.result as CommonShortUser
                appDataRepository.hasUser.value = true
                isSyncing = false
                return result
            }

            is ResultError -> {
                // A missing user is reported as success. The retry or the hasUser reset happens
                // here instead of being returned as an error.
                if (result.error is CommonError.UserNotInDatabase) {
                    if (disableNotOurAccountExperiment.isEnabled()) {
                        // Добавляем пользователя и повторяем синхронизацию
                        val retryResult = runSyncWithLoading()
                        if (retryResult is ResultError) {
                            appDataRepository.hasUser.value = false
                            isSyncing = false
                            return retryResult
                        }
                    } else {
                        // Если эксперимент выключен — сбрасываем флаг наличия пользователя
                        appDataRepository.hasUser.value = false
                    }
                    // This also clears the flag set by runSyncWithLoading once the nested retry
                    // has finished.
                    isSyncing = false
                    return ResultOk(Unit)
                }
                isSyncing = false
                return result
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Публичный метод для синхронизации
     */
    suspend fun syncUser(email: String?): CommonResult<*> {
        return fetchAndStoreUser(email)
    }

    /** The login and registration flows' step: syncs the user of the e-mail in the shared params. */
    suspend operator fun invoke(): CommonResult<*> = syncUser(registrationAndLoginParams.email)

    suspend fun runSyncWithLoading(): CommonResult<*>? {
        // A nested fetch that again hits UserNotInDatabase comes back here with the flag true and
        // returns at once. This limits the retry to a single extra request.
        if (isSyncing) return null // Защита от повторного запуска

        // 1. Добавляем пользователя
        addUserUseCase.addUser()

        // 2. Отмечаем, что пользователь есть
        appDataRepository.hasUser.value = true
        // The flag must be true before syncUser, or a user still missing would recurse without
        // end.
        isSyncing = true

        // 3. Повторно запрашиваем данные пользователя
        return syncUser(registrationAndLoginParams.email)
    }
}

/** The user sync on the app's own server under the name the login and registration flows take it by. */
typealias GetOurUserUseCase = UserSessionManager
