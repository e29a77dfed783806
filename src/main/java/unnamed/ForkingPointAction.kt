package unnamed

/*
 Runs a fork block for each branch marker until the fork scope is stopped.
 */
class ForkingPointAction(
    val branches: List<ExtendedMarker>,
    val scope: Scope3,
    val context: ForkContext,
    val branch: ExtendedMarker,
) : (ForkScope) -> Unit {

    override fun invoke(forkScope: ForkScope) {

        for(marker in branches) {
            val branch = this@ForkingPointAction.branch
            val scope = this@ForkingPointAction.scope
            val context = this@ForkingPointAction.context
            val block = ForkBlock(scope = scope, context = context, marker = marker, parentBranch = branch)
            // Once a block reports stopped, every later branch is skipped, though its ForkBlock is
            // still constructed first.
            if(forkScope.stopped) continue
            // The block's result replaces the flag, so returning true halts the remaining
            // branches.
            forkScope.stopped = block.invoke()
        }
    }
}
