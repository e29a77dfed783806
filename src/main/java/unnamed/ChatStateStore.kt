/*
 * Keeps chat state seeded from stored flags and exposes it as a snapshot or as main-thread live
 * data; refresh and clear update it on the repository thread, visibility on the dispatching
 * thread.
 */
package unnamed

class ChatStateStore(
  private val storage: ChatStorage,
  schedulers: SchedulerProvider
) :
  BaseStateStore<ChatState>(
    schedulers,
    "ChatState",
    ChatState(
      sanctioned = storage.sanctionedFlag().toBooleanSafe(),
      blacklisted = storage.sanctionedFlag().toBooleanSafe()
    )
  ), ChatStateRepository {

  override fun refresh() = updateStateInRepositoryThread {
    setState { it.copy(sanctioned = true) }
    // Expiry is one hour from now
    onEach { storage.setExpiryTime(System.currentTimeMillis() + 3600 * 1000) }
  }

  /**
   * Replaces the whole state with defaults, so the stored-flag values used at construction are not
   * reapplied.
   */
  override fun clear() = updateStateInRepositoryThread { setState { ChatState() } }

  override fun getState(): ChatState = currentState()
  override fun getStateFlow(): MainThreadStateLiveData<ChatState> = stateLiveData()

  override fun setVisible(isVisible: Boolean) = updateStateInDispatchingThread { setState { it.copy(visible = isVisible) } }
}
