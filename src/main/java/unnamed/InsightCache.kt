package unnamed

import androidx.lifecycle.LiveData

/** Track people who are typing. */
class InsightCache(
    schedulers: SchedulerProvider
) : BaseStateStore<TypingState>(
    schedulers,
    "Typing",
    initialState = TypingState()
),
    TypingRepository {

    /** Mapping of person ID to their latest insight record. */
    private val cache = HashMap<Long, Insight>()

    /**
     * One record per person: a repeat call replaces the record and restarts its expiry window.
     */
    override fun addInsight(personId: Long, insight: String) = updateStateInRepositoryThread {

        updateState { state ->
            // Store the person's typing time.
            cache[personId] = Insight(
                personId = personId,
                timestamp = System.currentTimeMillis(),
                insight = insight
            )

            // Update the state.
            state.copy(
                agents = cache.map { it.value }
            )
        }

        // Schedule an automatic removal event that happens some time in the future.
        sideEffect { scheduleExpiry(personId) }
    }

    /**
     * A newer addInsight refreshes the timestamp, so an expiry scheduled earlier sees a younger
     * record and keeps it. Only the expiry from the latest call removes it. For example, with adds
     * at 0 and 3000 ms, the check at 5000 sees age 2000 and keeps the record, while the check at
     * 8000 sees age 5000 and removes it.
     */
    private fun scheduleExpiry(personId: Long) = updateStateDelayed(5000L) {
        updateState { state ->
            val personRecord = cache[personId]
            // A missing record just republishes the current cache.
            if (personRecord != null &&
                System.currentTimeMillis() - personRecord.timestamp > 4900L
            ) {
                // Remove the person record.
                cache.remove(personId)
            }

            // Update the state.
            state.copy(
                agents = cache.map { it.value }
            )
        }
    }

    override fun clear() = updateStateInRepositoryThread {
        updateState {
            cache.clear()
            TypingState()
        }
    }

    override fun removeEntry(personId: Long) = updateStateInRepositoryThread {
        updateState { state ->

            // Remove the person's record.
            cache.remove(personId)

            // Update the state.
            state.copy(
                agents = cache.map { it.value }
            )
        }
    }

    override fun initialState(): LiveData<TypingState> = createStateLiveData()
}
