package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CurrentIndicatorLoader(
    private val currentIndicatorProvider: CurrentIndicatorProvider,
    private val context: Context,
) {

    /**
     * Blocks the caller until the current graphic indicator has been created on the main dispatcher, then
     * returns it.
     */
    fun getCurrentIndicator() = runBlocking {
        withContext(Dispatchers.Main.immediate) {
            CurrentGraphicIndicatorProvider(
                currentIndicatorProvider,
                context
            )
        }
    }
}
