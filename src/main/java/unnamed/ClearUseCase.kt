package unnamed

/**
 * The Set holds each SharedPrefsStorage once, even if it is supplied twice.
 */
class ClearUseCase(
    val preferencesRepository: PreferencesRepository,
    val prefsSet: Set<SharedPrefsStorage>
)
