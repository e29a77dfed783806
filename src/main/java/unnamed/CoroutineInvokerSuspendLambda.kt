package unnamed

/**
 * Starts the welcome chat with the user by executing the [WelcomeChatUseCase]
 * with a [WelcomeChatRequest].
 */
internal suspend fun AccountSelectionPresenter.startWelcomeChat() {
  // The request is built with null as its only argument.
  welcomeChatUseCase.execute(WelcomeChatRequest(null))
}
