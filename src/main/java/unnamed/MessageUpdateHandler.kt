/*
 * Routes each observed value to one of six update paths chosen by token, casting it to the type
 * that path expects and folding it into a copy of the ChatState held by stateHolder. Several paths
 * then pass the state to owner.syncState. Two of them send the pending message to
 * owner.handleMessage and refresh owner.chatAssetProvider.
 */
package unnamed

/**
 * Applies one kind of update to the chat state held in [stateHolder]; [token] selects which kind.
 */
class MessageUpdateHandler(
    val stateHolder: ObservableValue<ChatState?>,
    val owner: ChatViewModel,
    val token: Int
) : StateObserver {

    /**
     * Fixes token at 3, the path that handles RepoState.
     */
    constructor(owner: ChatViewModel, stateHolder: ObservableValue<ChatState?>) : this(stateHolder, owner, 3)

    override fun onChanged(t: Any?) {
        when (token) {
            0 -> {
                val pendingState = t as PendingState
                stateHolder.value = stateHolder.value?.copy(pendingState = pendingState)
                val m = pendingState.message
                if (m != null) {
                    // Set even when stateHolder.value is null, because it depends only on the
                    // incoming pending state.
                    owner.historyState.hasNewMessages = true
                }
            }
            1 -> {
                val contactFormState = t as ContactFormState
                stateHolder.value = stateHolder.value?.copy(contactFormState = contactFormState)
                if (contactFormState.hasSentContactForm) {
                    // Reads the state assigned just above, so the contact-form update is already
                    // in place when the pending message is sent.
                    stateHolder.value?.pendingState?.message?.let { pendingMessage ->
                        owner.handleMessage(pendingMessage)
                        owner.chatAssetProvider.refresh()
                    }
                }
            }
            2 -> {
                val history = t as HistoryState
                stateHolder.value?.let {
                    stateHolder.value = it.copy(history = history)

                    // Schedules owner.refreshRunnable 1000 ms ahead only when the history is
                    // empty, no load is running and no message is pending. Any other case cancels
                    // it.
                    if (history.messages.isEmpty() && !it.isLoading && it.pendingState.message == null) {
                        owner.handler.postDelayed(owner.refreshRunnable, 1000)
                    } else {
                        owner.handler.removeCallbacks(owner.refreshRunnable)
                    }

                    // Built from it, the state before the assignment, so it matches the new
                    // stateHolder value.
                    owner.syncState(it.copy(history = history))

                    if (!owner.chatStateProvider.isActive() && history.messages.isNotEmpty()) {
                        // When the chat is inactive, the flag is true only for exactly one
                        // message: size 1 gives true, size 3 gives false.
                        owner.historyState.hasNewMessages = history.messages.size == 1
                    }
                }
            }
            3 -> {
                val repoState = t as RepoState

                stateHolder.value?.let {
                    // repoState is never stored. Only the agents check below uses it.
                    owner.syncState(it)

                    // The pending message is sent only if at least one agent's status equals
                    // SessionStatus.Online.value.
                    if (repoState.agents.any { agent -> agent.status == SessionStatus.Online.value }) {
                        stateHolder.value?.pendingState?.message?.let { pendingMessage ->
                            owner.handleMessage(pendingMessage)
                            owner.chatAssetProvider.refresh()
                        }
                    }
                }
            }
            4 -> {
                val contactForm = t as ContactForm
                stateHolder.value = stateHolder.value?.copy(contactForm = contactForm)
                stateHolder.value?.let {
                    owner.syncState(it)
                }
            }
            else -> {
                // Handles any token other than 0 to 4. It keeps only SystemMessage entries with
                // code 1000 and replaces messages with them.
                val list = t as List<BaseMessage>
                stateHolder.value = stateHolder.value?.copy(
                    messages = list.filter { it is SystemMessage && it.code == 1000 }
                )
            }
        }
    }
}
