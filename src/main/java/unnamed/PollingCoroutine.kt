/*
 * Waits in one-second steps, calling a function on presenter.isTutorialPassed each time. It then
 * calls onSlideShown when the passed-slide count differs from a value derived from slides.
 */
package unnamed

import kotlinx.coroutines.delay

class PollingCoroutine(private val presenter: TutorialViewModel) {
    suspend fun invokeSuspend() {
        // 5000 ms minus 1000 per pass gives exactly five passes, about five seconds in all.
        var timeoutMillis: kotlin.Long = 5000L
        while (timeoutMillis > 0) {
            timeoutMillis -= 1000
            delay(1000)
            e21EcIDgX76sesvpkJDwt7F2.sAdmgWTogv2HKrdisBMG44DaL(presenter.isTutorialPassed, TutorialPassedAction(null))
        }

        // The cast fails if slidesPassed holds null or a non-Number value.
        val shown = (presenter.slidesPassed.value as Number).toInt()
        if (shown != LPb2ZIJpw3XN2WrAXDW4WbH.qWAqGE7sU471bnrXFCCar4jD3G2k(presenter.slides)) {
            presenter.onSlideShown()
        }
    }
}
