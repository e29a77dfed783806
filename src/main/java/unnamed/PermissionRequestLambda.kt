/*
 * Suspend lambda that, on API 33 and newer, sends one Unit to the view model's alertChannel and
 * may suspend until the channel accepts it. On older versions it does nothing.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class PermissionRequestLambda(
    private val permissionHolder: LaunchAppViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val channel: Channel<Unit> = permissionHolder.alertChannel
            channel.send(Unit)
        }
    }
}
