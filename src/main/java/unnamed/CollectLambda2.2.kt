package unnamed

// Coroutine body that runs a CollectBlock through runWhileStarted for the given owner and key.
fun collectLambda2(
    flow: ScopeOwner,
    conflatedCollect: CollectKey,
    block: BlockTarget,
    handler: BlockHandler
): suspend LaunchScope.() -> Unit = {
    flow.runWhileStarted(conflatedCollect, CollectBlock(block, null, handler))
}
