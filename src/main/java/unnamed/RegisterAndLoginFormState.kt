package unnamed

import com.api.core.backend.domain.models.requestModels.DuoAuthType

class RegisterAndLoginFormState(registerAndLoginParams: RegisterAndLoginParams) {
    /**
     * The primary flow is created with argument 1 and validated with 29; the secondary flow has
     * neither.
     */
    val primaryStateFlow = AppDataStore.create<DuoAuthType>(1)
    val primaryStateHolder = BackPressState(primaryStateFlow)
    val primaryValidator = FormInputState(primaryStateHolder, 29)
    val secondaryStateFlow = AppDataStore.create<String>()
    val secondaryStateHolder = BackPressState(secondaryStateFlow)

    /**
     * Asks for the code of the second factor [type] (the two-factor screen follows the primary
     * flow); NONE when the login needs no code.
     */
    suspend operator fun invoke(type: DuoAuthType) = setPrimaryState(type)

    suspend fun setPrimaryState(type: DuoAuthType) {
        primaryStateFlow.emit(type)
    }
}

/** The form state under the name the registration view models take it by. */
typealias GetCodeIfNeededFromDuoAuthUseCase = RegisterAndLoginFormState
