package unnamed

/**
 * The "few steps left" state the main presenter has observed when its screen loads
 * ([observeState] with the presenter). Nothing in the first commit implements or creates it.
 */
interface FewStepsStateProvider {
    suspend fun observeState(presenter: MainPresenter)
}
