package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ShownFlagUseCase(
    preferencesRepository: PreferencesRepository,
) : PreferenceUseCase<Boolean>(preferencesRepository) {
    // Emits once an update attempt has finished; readShown waits for it
    private val dataStore = MutableSharedFlow<Unit>(1)
    private val shownKey = PreferenceKeyFactory.booleanKey("is_shown")
    override val key: PreferenceKey<Boolean>
        get() = shownKey

    override fun defaultValue(): Boolean = false

    override suspend fun update(function: Boolean.() -> Boolean): Any? {
        // Once the flag is true it is never rewritten; the waiter is still released before the
        // error returns.
        if (flow().first()) {
            dataStore.emit(Unit)
            return IllegalStateException("We write the new is_show value only when it was false")
        }

        return super.update(function).also {
            dataStore.emit(Unit)
        }
    }

    /**
     * The flag, read after some update call has finished: a collector waits for that write first
     * (TraderViewModel builds its state from it at construction, so it is not a suspend call).
     */
    fun readShown(): Flow<Boolean> = flow {
        dataStore.first()
        emitAll(flow())
    }
}

/** Whether the platform was shown to the user (the stored "is_shown" flag). */
typealias IsShowUseCase = ShownFlagUseCase

/** The same flag under the name the deposit screen's use case gives it. */
typealias IsShowUseCaseApi = ShownFlagUseCase
