/*
 * Hands the scope and story target, wrapped in a ResumableBranchLambda, to openPointProvider.
 */
package unnamed

class ReportSuspendLambda(
    val storyId: CollectTarget,
    val openPointProvider: SuspendSource
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        openPointProvider(
            ResumableBranchLambda(2, scope, storyId)
        )
    }
}
