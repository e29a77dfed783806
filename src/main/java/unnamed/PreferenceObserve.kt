package unnamed

import kotlinx.coroutines.flow.Flow

/** The stored value (or the default) and its changes, under the name use-case callers read it by. */
fun <T> PreferenceUseCase<T>.observe(): Flow<T> = flow()
