package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object SuspendUtils {
    /** The flag's current value (the first the flow gives). */
    suspend fun await(flag: Flow<Boolean>): Boolean = flag.first()
}
