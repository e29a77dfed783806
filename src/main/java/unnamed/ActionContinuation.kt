/*
 * Passes the scope and screen to item inside one executeBatch call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun runAction(
    items: CoroutineScope,
    action: ActionService,
    screen: BaseWebFragment
) {
    action.executeBatch {
        item(items, screen)
    }
}
