/*
 * Shows the question container, then the answer view, pausing between steps, then ends the
 * animation and marks the item.
 */
package unnamed

private suspend fun RobotMessageViewHolder.delayedToggle(chatItem: ChatItem) {
    pause(100L)
    showQuestionContainer(true)
    pause(1000L)
    showAnswerView(true)
    pause(1500L)
    this.animateEndAction()
    this.markAsAnimatedAction(chatItem)
}
