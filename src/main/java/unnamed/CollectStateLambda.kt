package unnamed

private suspend fun collectState(chatManagerState: ChatManagerState, chatViewModel: ChatViewModel) {
    // The class name is evaluated but not used.
    chatManagerState::class.simpleName
    // The returned JSON object is discarded; only side effects matter here.
    chatManagerState.toJsonObject(chatViewModel.chatInfoBuilder)
}
