/*
 * Calls the router's rating provider with a DelayBlock for the position, then opens the rating
 * dialog with that position, screen key and follow flag.
 */
package unnamed

class ScheduledDisplayCoroutine(
    val `$receiver`: AccountRouter,
    val `$position`: Int,
    val `$shouldRequestFollow`: Boolean,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val router = this.`$receiver`

        router.appRatingProvider.execute(DelayBlock(this.`$position`, null))

        router.dialogNavigator.openRatingDialog(this.`$position`, router.accountScreenKey, this.`$shouldRequestFollow`)
    }
}
