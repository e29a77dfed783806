package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * One value kept in the app's preferences under [key]. A subclass names the key and the value
 * used while nothing is stored ([value], [defaultValue] or [defaultValue()], whichever it
 * overrides; all are null by default).
 */
abstract class PreferenceUseCase<T>(private val preferencesRepository: PreferencesRepository) {

    abstract val key: PreferenceKey<T>

    /** The value while nothing is stored. */
    open val value: T? get() = null

    open val defaultValue: T? get() = value

    open fun defaultValue(): T? = defaultValue

    /** The stored value (or the default), and its changes. */
    @Suppress("UNCHECKED_CAST")
    fun flow(): Flow<T> = preferencesRepository.readOrDefault(key, defaultValue() as T).map { it as T }

    suspend fun get(): T = flow().first()

    /** Same as [flow]: use-case callers read the value by invoking the preference. */
    operator fun invoke(): Flow<T> = flow()

    /** Stores the result of [function] applied to the current value (or the default). */
    @Suppress("UNCHECKED_CAST")
    open suspend fun update(function: T.() -> T): Any? =
        preferencesRepository.update(key) { current -> (current ?: defaultValue() as T).function() }

    /** Stores [newValue]. */
    suspend fun save(newValue: T) {
        update { newValue }
    }
}
