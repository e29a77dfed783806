/*
 * Calls requireRunBlocking, suspends for 100 ms, then fades the view in over a duration that
 * PairConverter takes from the fragment's resources.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.delay

/**
 * Дожидается фрагмента и через 100 мс показывает [view].
 */
suspend fun FullScreenFragment.showAfterDelay(view: View) {
    requireRunBlocking()
    delay(100)
    val index = FullScreenFragment.DEFAULT_INDEX
    val duration = PairConverter.durationOf(resources)
    PairConverter.fadeShow(view, duration)
}
