/*
 * Starts a CountDownLiveDataTimer for millisInFuture, stores it as the owner's timer, and logs any
 * Exception instead of throwing it.
 */
package unnamed

class CountDownStarter(
    val millisInFuture: Long,
    val owner: CountDownLiveData,
) : Runnable {
    override fun run() {
        try {
            owner.timer = CountDownLiveDataTimer(millisInFuture, owner).start()
        } catch (e: Exception) {
            Logger3.error("CountDownLiveData: cat not start timer", e)
        }
    }
}
