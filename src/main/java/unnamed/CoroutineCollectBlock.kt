package unnamed

import kotlinx.coroutines.CoroutineScope

// Collects the repository with a collector bound to this scope and the fragment.
suspend fun CoroutineScope.collectBlock(
    repository: Repository,
    onDone: OnboardingItemFragment
) {
    // The collector gets this scope and the fragment, so collection stops when the calling scope
    // is cancelled.
    repository.collect(ResumableBranchLambda(25, this, onDone))
}
