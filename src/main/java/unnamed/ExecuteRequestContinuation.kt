/*
 * Sends a click trigger to the tag handler through BetEventSender.
 */
package unnamed

private suspend fun executeRequest(triggerTagHandler: TriggerTagHandler) {
    BetEventSender.dispatch {
        triggerTagHandler.onAction(TriggerTag.CLICK)
    }
}
