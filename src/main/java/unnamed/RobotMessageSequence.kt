/*
 * Runs a timed reveal: waits, scrolls, shows the first robot group, then the second one a second
 * later, then reports the finished position.
 */
package unnamed

import com.base.feature.registration.screens.chat.view.RobotMessageView
import kotlinx.coroutines.delay

private suspend fun GroupMessageViewHolder.showRobotUpdateGroups(position: Int) {
    delay(1000L)
    scrollAction.invoke()
    with(sceneBinding){
        (message1 as RobotMessageView).showGroup(showGroup = true)
        delay(1000L)
        (message2 as RobotMessageView).showGroup(showGroup = true)
    }
    delay(1000L)
    animationEnded.invoke(position)
}
