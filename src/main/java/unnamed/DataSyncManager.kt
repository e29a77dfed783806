/*
 * Holds one data snapshot and pushes built items, together with pending ones from the repository,
 * to the API, with one mutex serialising the public calls. fetchData fills the snapshot from the
 * stored properties. ensureLoaded runs a background refresh only when no snapshot is held.
 * updateItem stores changed properties and then sends confirmations. Both sending paths go through
 * syncItems, which uses up the held snapshot.
 */
package unnamed

import com.brarirel.nisy.api.model.DataWithInfoAndProperties
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataSyncManager(
    store: ExperimentValueReader,
    apiKey: String,
    host: String,
    private val builderInfo: IdentityCollector
) {
    private val mutex = Mutex()
    private val apiClient = ApiClient(apiKey, host, AppComponentLocator)
    private val store = AnalyticsRepository(store)

    /**
     * Set by fetchData and cleared by every syncItems call, which sends it with the batch.
     */
    var data: DataWithInfoAndProperties? = null
        private set

    suspend fun fetchData() {
        mutex.withLock {
            val props = store.loadProperties()
            data = builderInfo.identify(LifecycleEvent2.FOREGROUND, props)
        }
    }

    suspend fun ensureLoaded() {
        mutex.withLock {
            // This return leaves ensureLoaded from inside withLock and releases the lock; refresh
            // then takes the lock again itself.
            if (data != null) return
        }
        refresh(LifecycleEvent2.BACKGROUND)
    }

    // Sends the newly built items together with the held data and the stored pending ones;
    // on success the sent items are recorded and the pending ones cleared.
    private suspend fun <T> syncItems(
        items: List<T>,
        buildItem: suspend (IdentityCollector, T) -> DataWithInfoAndProperties,
        onSent: suspend (AnalyticsRepository, DataWithInfoAndProperties) -> Unit,
        loadPending: suspend (AnalyticsRepository) -> Collection<DataWithInfoAndProperties>,
        clearPending: suspend (AnalyticsRepository) -> Unit
    ) {
        val fetched = items.map { buildItem(builderInfo, it) }
        val dataSnapshot = data?.let { listOf(it) } ?: emptyList()
        // The snapshot is taken and cleared before the push, so a later call does not send it a
        // second time.
        data = null
        val dbItems = loadPending(store)
        val allFetched = fetched + (dataSnapshot + dbItems)
        if (allFetched.isEmpty()) return
        val result = apiClient.pushChanges(allFetched)
        if (result.exceptionOrNull() == null) {
            // Only the new items and the snapshot are recorded; pending items already come from
            // the repository and are only cleared.
            for (item in fetched + dataSnapshot) {
                onSent(store, item)
            }
        }
        result.onSuccess {
            clearPending(store)
        }
    }

    suspend fun updateProperties(
        properties: List<PropertyItem>
    ) {
        // Takes no lock: updateItem calls it while holding the mutex, which is not reentrant.
        properties.forEach { store.upsertPropertyItem(it) }
    }

    suspend fun updateItem(
        item: PropertyItem
    ) {
        mutex.withLock {
            val filtered = filterChanged(listOf(item))
            // If an item equals its stored value, the filtered list is empty, yet syncItems still
            // sends any held snapshot or pending items.
            updateProperties(filtered)
            syncItems(
                filtered,
                ::ConfirmationAction,
                AnalyticsRepository::buildConfirmation,
                AnalyticsRepository::findAllPendingUpdateItems,
                AnalyticsRepository::deleteUpdatedItems
            )
        }
    }

    private suspend fun refresh(
        event: LifecycleEvent2
    ) {
        mutex.withLock {
            syncItems(
                listOf(event),
                ::StartupReport,
                AnalyticsRepository::buildStartupReport,
                AnalyticsRepository::findAllPendingStartupItems,
                AnalyticsRepository::deleteStartupItems
            )
        }
    }

    // Keeps only the items whose value differs from the stored one.
    private suspend fun filterChanged(list: List<PropertyItem>): List<PropertyItem> {
        val existing = store.loadProperties()
        return list.filter {
            // A name missing from the stored map gives null, so any non-null value for it counts
            // as changed.
            existing[it.name] != it.value
        }
    }
}
