/*
 * Keeps the profile id as state, seeded from storage, and exposes it as an ItemSource. Every
 * change runs on the dispatching thread and is written back to storage.
 */
package unnamed

class ProfileViewModel(
    schedulers: SchedulerProvider,
    private val storage: ChatStorage
) : BaseStateStore<ProfileState>(schedulers, "Profile", ProfileState(storage.getUserId())), ItemSource {

    val state: ProfileState
        get() = currentState()


    override fun hasId(id: String): Boolean {
        return state.id == id
    }

    override fun setId(id: String) {
        updateStateInDispatchingThread {
            // An id equal to the current one is dropped, so state is not updated and nothing is
            // saved again.
            filter { it.id != id }
            map { it.withId(id) }
            onEach { storage.saveId(it.id) }
        }
    }

    override fun clear() {
        updateStateInDispatchingThread {
            map { ProfileState("") }
            onEach { storage.saveId(it.id) }
        }
    }

    override val id: String
        get() = state.id

    override val item: MainThreadStateLiveData<ProfileState>
        get() = stateLiveData()
}
