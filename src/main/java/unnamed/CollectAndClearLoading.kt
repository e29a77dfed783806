package unnamed

/**
 * Hands scope.receive a transform that copies the state with loading set to false.
 */
private suspend fun RobotConnectionViewModel.collectAndClearLoading() = appDataRepository
    .run { scope.receive { it.copy(loading = false) } }
