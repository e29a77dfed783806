/*
 * Ignores its scope and passes the handler, the tag and a block built from both to tag-trigger
 * processing.
 */
package unnamed

class SuspendAction(val handler: TriggerTagHandler, val tag: AbPushExperiment) : suspend (LaunchScope) -> Unit {

    override suspend operator fun invoke(scope: LaunchScope) {
        TriggerTagHandler.processTagTrigger(handler, tag, RunSuspendingBlock(handler, tag, null))
    }
}
