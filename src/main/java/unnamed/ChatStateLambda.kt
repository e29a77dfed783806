package unnamed

/**
 * Suspend block that hands its scope and the fragment to the repository as an update.
 */
class ChatStateLambda(val chatRepository: ChatRepository, val fragment: ProfileEditFragment) {
    /**
     * Each call hands the repository a new updater bound to this scope.
     */
    suspend operator fun invoke(coroutineScope: LaunchScope) {
        chatRepository.updateState(ProfileEditUpdater(coroutineScope, fragment, 1))
    }
}
