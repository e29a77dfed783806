package unnamed

class RegisterAndLoginFormState(registerAndLoginParams: RegisterAndLoginParams) {
    /**
     * The primary flow is created with argument 1 and validated with 29; the secondary flow has
     * neither.
     */
    val primaryStateFlow = AppDataStore.create(1)
    val primaryStateHolder = BackPressState(primaryStateFlow)
    val primaryValidator = FormInputState(primaryStateHolder, 29)
    val secondaryStateFlow = AppDataStore.create()
    val secondaryStateHolder = BackPressState(secondaryStateFlow)
}
